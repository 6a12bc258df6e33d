package com.belmevex.mytest.activity.user;

import listener.BackPressListener;

class SigninBackListener implements BackPressListener {

    public final SigninActivity activity;

    public SigninBackListener(SigninActivity signinActivity) {
        this.activity = signinActivity;
    }

    @Override
    public final void onBackPressed(android.content.Context componentBase) {
        this.activity.injectIfNeeded();
    }
}
