/*
 * Hilt installs this interface into every activity component, so its inject method can fill a
 * beginner introduction activity's fields from that component's bindings.
 */
package com.belmevex.mytest.activity.beginner;

import component.ComponentLifecycleAnnotation;
import injection.ComponentScope;

/**
 * Injects the dependencies of {@link IntroduceBeginnerActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface IntroduceBeginnerComponent {

    void inject(IntroduceBeginnerActivity introduceBeginnerActivity);
}
