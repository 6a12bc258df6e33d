/*
 * Handles the calendar dialog's buttons, with one class for three actions chosen by mode. Mode 0
 * steps the displayed month back, mode 1 steps it forward but not past the current month, and any
 * other mode applies the chosen start–end range to the host activity and closes the dialog. The
 * month changes go through updateView, so the grid and title redraw.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarButtonListener implements View.OnClickListener {
    public final int mode;
    public final CalendarDialog dialog;

    public CalendarButtonListener(CalendarDialog calendarDialog, int mode) {
        this.mode = mode;
        this.dialog = calendarDialog;
    }

    @Override
    public final void onClick(View view) {
        CalendarDialog calendarDialog = this.dialog;
        switch (this.mode) {
            case 0: {
                // Lùi về tháng trước
                calendarDialog.displayedMonth.add(2, -1);
                calendarDialog.updateView();
                return;
            }
            case 1: {
                // Chỉ cho phép sang tháng sau khi chưa vượt quá tháng hiện tại
                Calendar calendar = Calendar.getInstance();
                // Fields 1 and 2 are YEAR and MONTH. If the current month is 5, a displayed month
                // of 4 in the same year moves to 5, and at 5 the button does nothing.
                if (calendarDialog.displayedMonth.get(1) < calendar.get(1) || calendarDialog.displayedMonth.get(1) == calendar.get(1) && calendarDialog.displayedMonth.get(2) < calendar.get(2)) {
                    calendarDialog.displayedMonth.add(2, 1);
                    calendarDialog.updateView();
                }
                return;
            }
            default: {
                // The range is applied only when both ends are set; otherwise the click is ignored
                // and the dialog stays open.
                Date startDate = calendarDialog.startDate;
                if (startDate != null) {
                    Date endDate = calendarDialog.endDate;
                    if (endDate != null) {
                        // This cast requires the dialog's callback to be a
                        // LearningProgressActivity.
                        LearningProgressActivity activity = (LearningProgressActivity) calendarDialog.listener.callback;
                        DateFormat format = activity.dateFormat;
                        String from = format.format(startDate);
                        String to = format.format(endDate);
                        // Both dates are formatted with the activity's own DateFormat before the
                        // progress load and the tab label update, so the two get identical
                        // strings.
                        activity.viewModel.loadProgressForType(activity.selectedLevel, from, to);
                        activity.viewModel.bindWeekRange(activity.binding.tvTabFirst, from, to);
                        calendarDialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
