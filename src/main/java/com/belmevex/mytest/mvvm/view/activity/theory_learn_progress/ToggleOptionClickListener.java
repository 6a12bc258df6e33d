/*
 * Handles a tap on one of the two rows in the popup that chooses between the empty and completed
 * progress views. Code 0 writes false to the view model's showCompleted flag, and any other code
 * writes true. The flag is set before loadProgress is called with the activity's preference
 * helper, and the same boolean is passed to setEmptyState. The chosen row is then coloured
 * color_tv_num5 and the other color_tv_none, which is how ProgressMenuClickListener marks the
 * current choice, and the popup closes.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import com.belmevex.mytest.R;

public final class ToggleOptionClickListener implements View.OnClickListener {
    public final int action;
    public final LearningProgressActivity activity;
    /**
     * The empty-option row, highlighted when code 0 is chosen.
     */
    public final AppCompatTextView firstOptionView;
    /**
     * The completed-option row, highlighted for any other code.
     */
    public final AppCompatTextView secondOptionView;
    public final PopupWindow popupWindow;

    public ToggleOptionClickListener(LearningProgressActivity activity, AppCompatTextView firstOptionView, AppCompatTextView secondOptionView, PopupWindow popupWindow,
            int action) {
        this.action = action;
        this.activity = activity;
        this.firstOptionView = firstOptionView;
        this.secondOptionView = secondOptionView;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                LearningProgressActivity activity = this.activity;
                activity.viewModel.showCompleted.setValue(Boolean.FALSE);
                activity.viewModel.loadProgress(activity.appHelper);
                activity.setEmptyState(false);
                this.firstOptionView.setTextColor(activity.getResources().getColor(R.color.color_tv_num5));
                this.secondOptionView.setTextColor(activity.getResources().getColor(R.color.color_tv_none));
                this.popupWindow.dismiss();
                return;
            }
            // Reached for code 1 and also for any code other than 0.
            default: {
                LearningProgressActivity activity = this.activity;
                activity.viewModel.showCompleted.setValue(Boolean.TRUE);
                activity.viewModel.loadProgress(activity.appHelper);
                activity.setEmptyState(true);
                this.firstOptionView.setTextColor(activity.getResources().getColor(R.color.color_tv_none));
                this.secondOptionView.setTextColor(activity.getResources().getColor(R.color.color_tv_num5));
                this.popupWindow.dismiss();
                return;
            }
        }
    }
}
