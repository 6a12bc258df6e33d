/*
 * Declares the Hilt injection entry that the activity component uses to fill a RecapActivity.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface RecapInjector {
    void injectRecapActivity(RecapActivity activity);
}
