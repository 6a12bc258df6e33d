/*
 * Hilt-generated entry point, installed in the activity component, that declares the method
 * injecting StrategyActivity's dependencies.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = StrategyActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface StrategyActivityComponent {

    void injectStrategyActivity(@NonNull StrategyActivity activity);
}
