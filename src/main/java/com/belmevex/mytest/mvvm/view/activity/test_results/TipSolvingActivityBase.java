/*
 * Injects TipSolvingProblemActivity once: finished guards repeat calls, then generatedComponent()
 * is cast to TipSolvingProblemInjector and its inject receives this activity.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.activity.BaseActivity;

abstract class TipSolvingActivityBase extends BaseActivity {
    public boolean finished;

    @Override
    public final void inject() {
        if (!finished) {
            finished = true;
            TipSolvingProblemInjector injector = (TipSolvingProblemInjector) generatedComponent();
            injector.inject((TipSolvingProblemActivity) this);
        }
    }

    public TipSolvingActivityBase() {}
}
