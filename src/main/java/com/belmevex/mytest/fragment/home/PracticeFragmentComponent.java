package com.belmevex.mytest.fragment.home;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface PracticeFragmentComponent {
    /**
     * Entry point that injects dependencies into a given PracticeFragment.
     */
    void inject(PracticeFragment practiceFragment);
}
