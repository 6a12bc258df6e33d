/*
 * Hilt injector interface installed in the activity component; its one method injects dependencies
 * into a ResultGameActivity.
 */
package com.belmevex.mytest.activity.theory.game;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface ResultGameInjector {
    void injectResultGameActivity(ResultGameActivity activity);
}
