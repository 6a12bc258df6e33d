/*
 * Hilt entry point installed in the activity component. It exposes a single inject method for
 * TipSolvingProblemActivity, for a cast of the generated component like the one InjectingActivity
 * makes.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import codegen.OriginatingElement;
import entrypoint.GeneratedEntryPoint;

/**
 * Bộ tiêm Hilt dành riêng cho TipSolvingProblemActivity.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement
public interface TipSolvingProblemInjector {

    void inject(TipSolvingProblemActivity tipSolvingProblemActivity);
}
