/*
 * Runs member injection at most once per instance. The first injectIfNeeded call sets injected67
 * and passes the activity to the generated component's injector, and later calls return at once.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseLearningProgressActivity extends BaseActivity {
    public boolean injected67;

    @Override
    public final void injectIfNeeded() {
        if (!injected67) {
            injected67 = true;
            ((LearningProgressInjector) generatedComponent())
                    .inject((LearningProgressActivity) this);
        }
    }

    public BaseLearningProgressActivity() {}
}
