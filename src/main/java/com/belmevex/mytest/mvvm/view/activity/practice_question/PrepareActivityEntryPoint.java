/*
 * Hilt entry point in the activity component whose inject method supplies dependencies to a
 * PrepareActivity instance.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface PrepareActivityEntryPoint {
    void inject(PrepareActivity activity);
}
