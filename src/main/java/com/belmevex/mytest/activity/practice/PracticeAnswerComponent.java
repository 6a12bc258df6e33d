/*
 * Hilt entry point in the activity component whose one method injects a PracticeAnswerActivity.
 */
package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface PracticeAnswerComponent {

    void injectPracticeAnswer(PracticeAnswerActivity activity);
}
