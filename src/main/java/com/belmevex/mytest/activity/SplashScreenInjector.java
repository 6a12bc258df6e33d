package com.belmevex.mytest.activity;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface SplashScreenInjector {
    void inject(SplashScreenActivity activity);
}
