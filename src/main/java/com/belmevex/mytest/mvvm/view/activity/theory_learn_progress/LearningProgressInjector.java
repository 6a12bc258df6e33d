/*
 * Declares, for Hilt's activity component, one member-injection method that supplies a
 * LearningProgressActivity with its injected fields.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import components.ComponentLifecycleAnnotation;
import di.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface LearningProgressInjector {
    void inject(LearningProgressActivity learningProgressActivity);
}
