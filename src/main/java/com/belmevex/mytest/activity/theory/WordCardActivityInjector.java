/*
 * Hilt interface installed in the activity component whose single method injects dependencies into
 * a WordCardActivity instance.
 */
package com.belmevex.mytest.activity.theory;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface WordCardActivityInjector {
    void injectWordCardActivity(WordCardActivity activity);
}
