package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

import app.callback2.Command;

/**
 * Runs the screen's action when its dialog closes. Mode 1 belongs to the sale dialog with the
 * countdown (DialogHelper.updateCountdown): closing it also stops the countdown.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Command callback;

    public DialogDismissListener(Command callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (callback != null) callback.execute();
        if (mode == 1) DialogHelper.remainingSeconds = 0;
    }
}
