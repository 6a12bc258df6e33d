/*
 * Hilt entry point through which CameraActivity receives its injected members via inject.
 */
package com.belmevex.mytest.activity.dict;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CameraActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CameraActivityComponent {
    void inject(CameraActivity activity);
}
