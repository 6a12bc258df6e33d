package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import components.ComponentLifecycleAnnotation;
import di.ComponentScope;

/**
 * Injects the dependencies that LearningProgressActivity declares for injection.
 */
@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface LearningProgressInjector {
    void inject(LearningProgressActivity learningProgressActivity);
}
