/*
 * Hilt entry point in the activity component through which RouteEvaluateActivity gets its members
 * injected.
 */
package com.belmevex.mytest.activity.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteEvaluateActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteEvaluateInjector {
    void inject(RouteEvaluateActivity activity);
}
