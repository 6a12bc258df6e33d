/*
 * Runs StrategyActivity's injection at most once: finished is checked and set first, then
 * generatedComponent() is cast to StrategyActivityComponent and injectStrategyActivity gets this
 * activity.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.activity.BaseActivity;

public abstract class StrategyActivityBase extends BaseActivity {
    public boolean finished;

    @Override
    public final void inject() {
        if (!finished) {
            finished = true;
            StrategyActivityComponent injector = (StrategyActivityComponent) generatedComponent();
            injector.injectStrategyActivity((StrategyActivity) this);
        }
    }

    public StrategyActivityBase() {}
}
