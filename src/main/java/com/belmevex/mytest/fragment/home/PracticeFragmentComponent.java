/*
 * Hilt component interface, installed in the fragment component, through which PracticeFragment
 * receives its injected fields.
 */
package com.belmevex.mytest.fragment.home;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface PracticeFragmentComponent {
    void inject(PracticeFragment practiceFragment);
}
