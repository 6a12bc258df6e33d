/*
 * When a dialog is dismissed, passes the value in selection[0] to an IndexListener, if one was
 * given.
 */
package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

import app.callback2.IndexListener;

public final class SelectionDismissListener implements DialogInterface.OnDismissListener {

    public final IndexListener callback;
    /**
     * Shared one-slot array, so the value read is whatever was written last before dismissal, not
     * the value at construction. It needs a length of at least 1.
     */
    public final int[] selection;
    public final int mode;

    public SelectionDismissListener(IndexListener callback, int[] selection, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.selection = selection;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both branches do the same, so mode has no effect.
        switch (mode) {
            case 0:
                if (callback != null) {
                    callback.onIndex(selection[0]);
                }
                return;
            default:
                if (callback != null) {
                    callback.onIndex(selection[0]);
                }
        }
    }
}
