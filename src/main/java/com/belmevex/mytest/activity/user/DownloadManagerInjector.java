package com.belmevex.mytest.activity.user;

import component.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

/**
 * This is the component type that DownloadManagerBaseActivity casts to when injecting
 * DownloadManagerActivity.
 */
@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface DownloadManagerInjector {

    void inject(DownloadManagerActivity downloadManagerActivity);
}
