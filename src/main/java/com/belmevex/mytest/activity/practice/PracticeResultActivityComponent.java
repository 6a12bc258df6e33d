/*
 * Hilt entry point installed in the activity component, whose single inject method injects a
 * PracticeResultActivity.
 */
package com.belmevex.mytest.activity.practice;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PracticeResultActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PracticeResultActivityComponent {
    void inject(PracticeResultActivity activity);
}
