/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a TheoryVocabActivity.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import component.ComponentLifecycleAnnotation;
import marker.InjectorMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@InjectorMarker
@ComponentLifecycleAnnotation
public interface TheoryVocabInjector {
	void injectActivity(TheoryVocabActivity activity);
}
