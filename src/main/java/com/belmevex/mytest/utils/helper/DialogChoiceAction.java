/*
 * Reports a choice to an IndexChangeListener and then dismisses the dialog. Mode 0 reports index
 * 1, and every other mode reports index 0.
 */
package com.belmevex.mytest.utils.helper;

import app.callback2.Command;
import app.callback2.IndexChangeListener;

public final class DialogChoiceAction implements Command {

    public final IndexChangeListener callback;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DialogChoiceAction(IndexChangeListener callback, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {

        switch (mode) {
            case 0:
                // A null callback still lets the dialog close, but the dialog itself must be
                // non-null.
                if (callback != null) {
                    callback.onIndexChange(1);
                }
                // The listener is told the choice before dismissal begins.
                dialog.dismiss();
                return;
            default:
                if (callback != null) {
                    callback.onIndexChange(0);
                }
                dialog.dismiss();
                return;
        }
    }
}
