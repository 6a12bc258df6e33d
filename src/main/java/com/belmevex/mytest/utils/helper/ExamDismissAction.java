/*
 * Moves an ExamNavigator to an index and then closes a dialog. Mode 0 selects index 2, and any
 * other mode selects index 1.
 */
package com.belmevex.mytest.utils.helper;

import androidx.appcompat.app.AlertDialog;

import app.callback2.Command;

import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;

public final class ExamDismissAction implements Command {
    public final int mode;
    public final ExamNavigator exam;
    public final AlertDialog dialog;

    public ExamDismissAction(ExamNavigator exam, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.exam = exam;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        // onIndex runs before dismiss, so if it throws, the dialog stays open.
        switch (mode) {
            case 0:
                exam.onIndex(2);
                dialog.dismiss();
                break;
            default:
                exam.onIndex(1);
                dialog.dismiss();
                break;
        }
    }
}
