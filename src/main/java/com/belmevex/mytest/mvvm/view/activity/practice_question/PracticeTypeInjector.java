/*
 * Declares a Hilt entry point that injects a PracticeTypeActivity's members inside the activity
 * component.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@injection.ComponentScope
@components.ComponentLifecycleAnnotation
public interface PracticeTypeInjector {
    void inject(PracticeTypeActivity activity);
}
