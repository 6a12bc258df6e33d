/*
 * Hilt entry point in the activity component whose inject method fills ListTestActivity's @Inject
 * fields.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

/**
 * Entry point for injecting ListTestActivity.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ListTestActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ListTestActivityInjector {
    void inject(ListTestActivity activity);
}
