/*
 * Runs an optional Command and then dismisses its AlertDialog. Cases 0 to 3 and the default all
 * follow that same order, so mode does not alter the result.
 */
package com.belmevex.mytest.utils.helper;

import app.callback2.Command;

public final class DismissDialogAction implements Command {

    public final Command callback;
    /**
     * Must be non-null: unlike callback, it is dismissed without a check.
     */
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DismissDialogAction(Command callback, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {

        switch (mode) {
            case 0:
                // The callback runs before dismiss, so if the callback throws, the dialog stays
                // open.
                if (callback != null) {
                    callback.execute();
                }
                dialog.dismiss();
                return;
            case 1:
                if (callback != null) {
                    callback.execute();
                }
                dialog.dismiss();
                return;
            case 2:
                if (callback != null) {
                    callback.execute();
                }
                dialog.dismiss();
                return;
            case 3:
                if (callback != null) {
                    callback.execute();
                }
                dialog.dismiss();
                return;
            default:
                if (callback != null) {
                    callback.execute();
                }
                dialog.dismiss();
                return;
        }
    }
}
