package com.belmevex.mytest.mvvm.view.activity.event;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

import dagger.hilt.e_2;

@e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface RecapInjector {
    /**
     * Injects dependencies into the given RecapActivity.
     */
    void injectRecapActivity(RecapActivity activity);
}
