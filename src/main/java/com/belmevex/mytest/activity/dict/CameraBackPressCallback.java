/*
 * Context-available listener that runs CameraActivity's one-time injection through injectIfNeeded
 * as soon as the activity's context becomes available.
 */
package com.belmevex.mytest.activity.dict;

import android.content.Context;

class CameraBackPressCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CameraActivity activity;

    public CameraBackPressCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context owner) {
        this.activity.injectIfNeeded();
    }
}
