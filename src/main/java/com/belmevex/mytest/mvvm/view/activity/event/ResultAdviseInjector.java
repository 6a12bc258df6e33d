package com.belmevex.mytest.mvvm.view.activity.event;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

import dagger.hilt.e_2;

@e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface ResultAdviseInjector {
    /**
     * Injects dependencies into the given ResultAdviseActivity.
     */
    void injectResultAdviseActivity(ResultAdviseActivity activity);
}
