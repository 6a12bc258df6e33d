package com.belmevex.mytest.activity.dict;

import androidx.activity.r_2;

class CameraBackPressCallback implements b.f_2 {
    public final CameraActivity activity;

    public CameraBackPressCallback(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls injectIfNeeded, which injects the camera activity at most once.
     */
    @Override
    public final void a(r_2 owner) {
        this.activity.injectIfNeeded();
    }
}
