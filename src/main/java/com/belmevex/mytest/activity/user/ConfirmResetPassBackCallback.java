/*
 * Runs the activity's one-time dependency injection when a context becomes available by forwarding
 * to injectIfNeeded, so repeat calls do nothing.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class ConfirmResetPassBackCallback implements ContextAvailableListener {
    public final ConfirmResetPassActivity activity;
    public ConfirmResetPassBackCallback(ConfirmResetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
