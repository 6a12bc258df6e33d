/*
 * Hilt entry point, installed in the activity component, through which TestEvaluateActivity
 * receives its injected members via inject.
 */
package com.belmevex.mytest.activity.competency_assessment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TestEvaluateActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TestEvaluateActivityComponent {
    void inject(TestEvaluateActivity activity);
}
