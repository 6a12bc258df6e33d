package com.belmevex.mytest.activity.online_test.activity;

import androidx.activity.r_2;

import b.f_2;

/**
 * Runs injection as soon as the activity's context is available, which is before onCreate.
 */
class OnlineTestBackListener implements f_2 {
    public final OnlineTestActivity activity;

    public OnlineTestBackListener(OnlineTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(r_2 componentActivity) {
        activity.injectIfNeeded();
    }
}
