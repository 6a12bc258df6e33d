/*
 * Runs the activity's one-time dependency injection when a context becomes available by forwarding
 * to injectIfNeeded, so later calls do nothing.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class AccountSettingsBackCallback implements ContextAvailableListener {
    public final AccountSettingsActivity activity;
    public AccountSettingsBackCallback(AccountSettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
