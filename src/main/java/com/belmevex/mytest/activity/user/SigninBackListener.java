package com.belmevex.mytest.activity.user;

import listener.BackPressListener;

class SigninBackListener implements BackPressListener {

    public final SigninActivity activity;

    public SigninBackListener(SigninActivity signinActivity) {
        this.activity = signinActivity;
    }

    @Override
    public final void onBackPressed(androidx.activity.r_2 componentBase) {
        this.activity.injectIfNeeded();
    }
}
