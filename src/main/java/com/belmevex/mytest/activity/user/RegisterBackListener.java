package com.belmevex.mytest.activity.user;

import listener.BackPressListener;

class RegisterBackListener implements BackPressListener {

    public final RegisterActivity activity;

    public RegisterBackListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onBackPressed(android.content.Context componentBase) {
        this.activity.injectIfNeeded();
    }
}
