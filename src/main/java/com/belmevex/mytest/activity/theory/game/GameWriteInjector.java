package com.belmevex.mytest.activity.theory.game;

import injection.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface GameWriteInjector {
    /**
     * This is called once per activity from InjectableGameWriteActivity.injectIfNeeded.
     */
    void injectMembers(GameWriteActivity instance);
}
