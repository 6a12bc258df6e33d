/*
 * Hilt entry point in the activity component through which MainActivity gets its fields injected.
 */
package com.belmevex.mytest.activity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@marker.EntryPointMarker
@scope.ComponentScope
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
