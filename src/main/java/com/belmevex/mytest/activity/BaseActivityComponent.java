/*
 * Hilt's activity component implements this interface, so HiltBaseActivity.inject can cast
 * generatedComponent() to it and fill a BaseActivity's fields.
 */
package com.belmevex.mytest.activity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BaseActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BaseActivityComponent {
    void inject(BaseActivity baseActivity);
}
