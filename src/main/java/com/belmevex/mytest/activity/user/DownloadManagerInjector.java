/*
 * Hilt activity-component interface; DownloadManagerBaseActivity casts generatedComponent() to it
 * and calls inject on itself.
 */
package com.belmevex.mytest.activity.user;

import component.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface DownloadManagerInjector {

    void inject(DownloadManagerActivity downloadManagerActivity);
}
