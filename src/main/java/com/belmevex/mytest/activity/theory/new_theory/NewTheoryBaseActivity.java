package com.belmevex.mytest.activity.theory.new_theory;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

/**
 * Hilt entry point that BaseTheoryActivity casts its component to for injecting NewTheoryActivity.
 */
@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface NewTheoryBaseActivity {
    void inject(NewTheoryActivity activity);
}
