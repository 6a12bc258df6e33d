/*
 * Performs the activity's dependency injection at most once: inject checks and sets finished, then
 * hands the component from generatedComponent() to KnowledgeEntryPoint.inject.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.activity.BaseActivity;

public abstract class KnowledgeActivityBase extends BaseActivity {
    public boolean finished;

    @Override
    public final void inject() {
        if (!finished) {
            finished = true;
            KnowledgeEntryPoint injector = (KnowledgeEntryPoint) generatedComponent();
            injector.inject((KnowledgeActivity) this);
        }
    }

    public KnowledgeActivityBase() {}
}
