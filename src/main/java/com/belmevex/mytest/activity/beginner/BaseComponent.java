/*
 * Empty Hilt interface installed in the activity component; IntroduceInjectListener casts the
 * generated component to it.
 */
package com.belmevex.mytest.activity.beginner;

import codegen.ComponentScope;
import components.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface BaseComponent {
}
