/*
 * Handles a tap on one row of the score-level popup that ProgressMenuClickListener builds, with
 * one instance per row. The row's action code becomes a level: code 0 gives 6, codes 1 to 5 give 0
 * to 4, and any other code gives 5. Each branch then stores that level in the activity's
 * selectedLevel, which the menu listener reads to highlight a row the next time the popup opens.
 * It also asks the view model to load progress for that level, copies the tapped row's text into
 * the level label, and dismisses the popup.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScoreOptionClickListener implements View.OnClickListener {
    /**
     * The row code set by ProgressMenuClickListener: 0 for tv_none and 1 to 6 for tv_num5 to
     * tv_num10.
     */
    public final int action;
    public final LearningProgressActivity activity;
    public final PopupWindow popupWindow;
    /**
     * The tapped row; its text becomes the activity's level label.
     */
    public final AppCompatTextView textView;

    public ScoreOptionClickListener(LearningProgressActivity activity, AppCompatTextView textView, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = activity;
        this.textView = textView;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The tv_none row stores 6, a value outside 0 to 5, which the menu listener's
            // highlight switch sends to its default branch so that tv_none is highlighted again.
            case 0: {
                LearningProgressActivity activity = this.activity;
                Integer level = 6;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                // The popup is closed and not reused, because the menu listener builds a new one
                // on each click.
                this.popupWindow.dismiss();
                return;
            }
            // Code 1, the tv_num5 row, stores level 0, the first level the menu listener's
            // highlight switch checks.
            case 1: {
                LearningProgressActivity activity = this.activity;
                Integer level = 0;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
            case 2: {
                LearningProgressActivity activity = this.activity;
                Integer level = 1;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
            case 3: {
                LearningProgressActivity activity = this.activity;
                Integer level = 2;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
            case 4: {
                LearningProgressActivity activity = this.activity;
                Integer level = 3;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
            case 5: {
                LearningProgressActivity activity = this.activity;
                Integer level = 4;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
            // Used by tv_num10 (code 6) and by any code other than 0 to 5, and stores level 5.
            default: {
                LearningProgressActivity activity = this.activity;
                Integer level = 5;
                activity.selectedLevel = level;
                activity.viewModel.loadProgressByDate(level);
                activity.binding.tvLevel.setText(this.textView.getText());
                this.popupWindow.dismiss();
                return;
            }
        }
    }
}
