/*
 * Calls the activity's injectIfNeeded when its context becomes available; OnlineTestActivity
 * registers it in its constructor, so injection runs during creation.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class OnlineTestBackListener implements OnContextAvailableListener {
    public final OnlineTestActivity activity;

    public OnlineTestBackListener(OnlineTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        activity.injectIfNeeded();
    }
}
