package com.belmevex.mytest.activity.online_test.activity;

import dagger.hilt.e_2;

import lifecycle.ComponentLifecycleAnnotation;

import scope.ComponentScope;

/**
 * Entry point that BaseOnlineTestActivity casts to, calling inject once on OnlineTestActivity.
 */
@e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface OnlineTestEntryPoint {
    void inject(OnlineTestActivity activity);
}
