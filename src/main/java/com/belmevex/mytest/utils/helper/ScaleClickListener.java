/*
 * Plays the 0.96 press animation on the clicked view and then runs an ExamDismissAction for the
 * stored presenter and dialog.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ScaleClickListener implements View.OnClickListener{
    public final ExamNavigator presenter;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public ScaleClickListener(ExamNavigator presenter, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The mode is inverted when passed on: mode 0 builds the action with 1, and every other
        // mode builds it with 0.
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(view, new ExamDismissAction(presenter, dialog, 1), 0.96f);
                return;
            default:
                AnimationHelper.animateClick(view, new ExamDismissAction(presenter, dialog, 0), 0.96f);
                return;
        }
    }
}
