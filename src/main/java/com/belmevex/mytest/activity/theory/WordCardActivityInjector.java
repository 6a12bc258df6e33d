package com.belmevex.mytest.activity.theory;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface WordCardActivityInjector {
    /**
     * Dagger generates this member-injection method, which fills WordCardActivity's injected
     * fields.
     */
    void injectWordCardActivity(WordCardActivity activity);
}
