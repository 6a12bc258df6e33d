/*
 * Declares the Hilt activity-component entry point that InjectableGameWriteActivity casts its
 * generated component to, in order to inject GameWriteActivity's members.
 */
package com.belmevex.mytest.activity.theory.game;

import injection.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface GameWriteInjector {
    void injectMembers(GameWriteActivity instance);
}
