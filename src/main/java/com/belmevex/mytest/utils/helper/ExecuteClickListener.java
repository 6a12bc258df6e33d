/*
 * Runs a Command when a view is clicked; the clicked view itself is not used.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import app.callback2.Command;

public final class ExecuteClickListener implements View.OnClickListener {

    public final Command callback;
    public final int mode;

    public ExecuteClickListener(Command callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (callback != null) {
                    callback.execute();
                }
                return;
            case 1:
                // Mode 1 is the only path without a null check, so it requires a non-null callback
                // or the click throws NullPointerException. Mode 0 and all other values skip a
                // null callback.
                this.callback.execute();
                return;
            default:
                if (callback != null) {
                    callback.execute();
                }
                return;
        }
    }
}
