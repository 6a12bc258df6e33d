/*
 * Starts the sign-in screen's dependency injection when its context becomes available, by calling
 * injectIfNeeded on the activity it holds.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class SigninBackListener implements ContextAvailableListener {

    public final SigninActivity activity;

    public SigninBackListener(SigninActivity signinActivity) {
        this.activity = signinActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentBase) {
        this.activity.injectIfNeeded();
    }
}
