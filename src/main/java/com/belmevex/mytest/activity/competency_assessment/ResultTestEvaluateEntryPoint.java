/*
 * A Hilt entry point, installed in the activity component, that injects
 * ResultTestEvaluateActivity; BaseResultTestEvaluateActivity calls it once per instance.
 */
package com.belmevex.mytest.activity.competency_assessment;

import markers.ComponentLifecycleAnnotation;
import scopes.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface ResultTestEvaluateEntryPoint {
    void inject(ResultTestEvaluateActivity activity);
}
