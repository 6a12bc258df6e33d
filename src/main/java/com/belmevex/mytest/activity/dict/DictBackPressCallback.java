/*
 * Context-available listener that runs DictActivity's one-time injection through injectIfNeeded as
 * soon as the activity's context becomes available.
 */
package com.belmevex.mytest.activity.dict;

import android.content.Context;

class DictBackPressCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DictActivity activity;

    public DictBackPressCallback(DictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context owner) {
        this.activity.injectIfNeeded();
    }
}
