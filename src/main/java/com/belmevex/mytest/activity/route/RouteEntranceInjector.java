/*
 * Hilt entry point in the activity component through which RouteEntranceActivity gets its members
 * injected.
 */
package com.belmevex.mytest.activity.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteEntranceActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteEntranceInjector {
    void inject(RouteEntranceActivity activity);
}
