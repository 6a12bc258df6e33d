/*
 * Hilt entry interface installed in the activity component; its single method injects the fields
 * of a JLPTTestActivity.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface JLPTTestComponent {
	void injectJLPTTestActivity(JLPTTestActivity jlptTestActivity);
}
