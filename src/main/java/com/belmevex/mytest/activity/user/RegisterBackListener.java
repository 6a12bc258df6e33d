/*
 * Starts the register screen's dependency injection when its context becomes available, by calling
 * injectIfNeeded on the activity it holds.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class RegisterBackListener implements ContextAvailableListener {

    public final RegisterActivity activity;

    public RegisterBackListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentBase) {
        this.activity.injectIfNeeded();
    }
}
