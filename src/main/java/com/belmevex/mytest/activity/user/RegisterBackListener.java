package com.belmevex.mytest.activity.user;

import listener.BackPressListener;

class RegisterBackListener implements BackPressListener {

    public final RegisterActivity activity;

    public RegisterBackListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onBackPressed(androidx.activity.r_2 componentBase) {
        this.activity.injectIfNeeded();
    }
}
