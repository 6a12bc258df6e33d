/*
 * Runs an optional Command when a dialog is dismissed. Every case, 0 through 7 and the default,
 * makes the same null-checked call, so the stored mode does not change what happens. The
 * DialogInterface passed in is not read.
 */
package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

import app.callback2.Command;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int mode;
    /**
     * May be null; in that case a dismiss does nothing rather than throw.
     */
    public final Command callback;

    /**
     * Any int mode, negatives included, leads to the same path.
     */
    public DismissAction(Command callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // The callback runs once per onDismiss call, after the dialog is already being
                // dismissed.
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 1:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 2:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 3:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 4:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 5:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 6:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 7:
                if (callback != null) {
                    callback.execute();
                }
                return;
            default:
                if (callback != null) {
                    callback.execute();
                }
                return;
        }
    }
}
