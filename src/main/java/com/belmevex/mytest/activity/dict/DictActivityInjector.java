/*
 * Hilt entry point in the activity component exposing inject(DictActivity), which DictBaseActivity
 * calls to fill the activity's dependencies.
 */
package com.belmevex.mytest.activity.dict;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DictActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DictActivityInjector {
    void inject(DictActivity activity);
}
