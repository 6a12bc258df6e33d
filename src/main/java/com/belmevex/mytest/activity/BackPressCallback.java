/*
 * Sends each back press to the wrapped Command; passing true to super enables the callback from
 * creation.
 */
package com.belmevex.mytest.activity;

import androidx.activity.OnBackPressedCallback;

import app.callback2.Command;

class BackPressCallback extends OnBackPressedCallback {
    public final Command action;

    public BackPressCallback(final Command cmd) {
        super(true);
        this.action = cmd;
    }

    @Override
    public final void handleOnBackPressed() {
        action.execute();
    }
}
