/*
 * Hilt component interface, installed in the activity component, that declares member injection
 * for SplashScreenActivity.
 */
package com.belmevex.mytest.activity;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface SplashScreenInjector {
    void inject(SplashScreenActivity activity);
}
