/*
 * Runs one of several UI tasks, chosen by taskId, on a target that it casts to the concrete type
 * that task needs, so the caller must pass a matching pair. Task 0 hides the exam overview's
 * loading view and shows its pager, and 1 forwards "save_image" to a BottomSheetPaymentVn
 * listener. Task 2 dismisses a download fragment and runs its cancel callback, 3 passes index 1 to
 * a search fragment's callback, and any other id fills a CalendarDialog grid.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.belmevex.mytest.activity.user.InvoicesSkuActions;

public final class DialogRunnable implements Runnable {
    public final View.OnCreateContextMenuListener target;
    public final int taskId;

    public DialogRunnable(View.OnCreateContextMenuListener target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            default: {
                CalendarDialog dialog = (CalendarDialog) target;
                // Splits the grid width minus 24*5 = 120 into 7 columns; e.g. a width of 820 gives
                // (820-120)/7 = 100. getWidth is 0 before layout, so the grid must already be
                // measured.
                int totalCellWidth = (dialog.binding.calendarGrid.getWidth() - 24 * 5) / 7;

                // Header cells first, then a 6x7 grid of empty day cells
                for (String label : dialog.weekdayLabels) {
                    TextView cell = dialog.createDayCell(totalCellWidth, label);
                    dialog.binding.calendarGrid.addView(cell);
                }
                for (int i = 0; i < 42; i++) {
                    TextView cell = dialog.createDayCell(totalCellWidth, "");
                    dialog.binding.calendarGrid.addView(cell);
                }
                dialog.populateDays();
                break;
            }
            case 3: {
                BsWriteSearchFragment fragment = (BsWriteSearchFragment) target;
                if (fragment.searchCallback != null) {
                    fragment.searchCallback.onIndexChange(1);
                }
                break;
            }
            case 0: {
                BsOverViewExamFragment overView = (BsOverViewExamFragment) target;
                overView.pb_loading_view_3.setVisibility(View.GONE);
                overView.viewPager.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                BsDownloadTheoryFragment fragment = (BsDownloadTheoryFragment) target;
                if (fragment.isAdded()) {
                    // dismissAllowingStateLoss does not throw when state is already saved. The
                    // isAdded check skips a fragment that is no longer attached, and its cancel
                    // callback then never runs.
                    fragment.dismissAllowingStateLoss();
                    if (fragment.cancelCallback != null) fragment.cancelCallback.execute();
                }
                break;
            }
            case 1: {
                InvoicesSkuActions listener = ((BottomSheetPaymentVn) target).listener;
                if (listener != null)
                    listener.onSelect("save_image");
            }
        }
    }
}
