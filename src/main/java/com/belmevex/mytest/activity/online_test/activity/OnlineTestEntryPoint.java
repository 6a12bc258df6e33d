/*
 * Declares the Hilt injection method for OnlineTestActivity, installed in the activity component
 * and called from BaseOnlineTestActivity.injectIfNeeded.
 */
package com.belmevex.mytest.activity.online_test.activity;

import dagger.hilt.InstallIn;

import lifecycle.ComponentLifecycleAnnotation;

import scope.ComponentScope;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface OnlineTestEntryPoint {
    void inject(OnlineTestActivity activity);
}
