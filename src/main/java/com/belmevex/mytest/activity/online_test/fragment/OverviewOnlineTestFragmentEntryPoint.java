/*
 * Hilt entry point in the fragment component through which the overview fragment has its members
 * injected.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import codegen.ComponentScope;

import injection.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface OverviewOnlineTestFragmentEntryPoint {
   void inject(OverviewOnlineTestFragment fragment);
}
