package com.belmevex.mytest.activity.theory.game;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface ResultGameInjector {
    /**
     * Member-injection entry point for ResultGameActivity.
     */
    void injectResultGameActivity(ResultGameActivity activity);
}
