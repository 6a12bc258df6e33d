/*
 * Runs SeeAnswerActivity's injection once: the finished flag blocks repeat calls, and
 * generatedComponent() is cast to SeeAnswerActivityComponent, whose injectSeeAnswerActivity
 * receives this activity.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.activity.BaseActivity;

abstract class SeeAnswerActivityBase extends BaseActivity {
    public boolean finished;

    @Override
    public final void inject() {
        if (!finished) {
            finished = true;
            SeeAnswerActivityComponent injector = (SeeAnswerActivityComponent) generatedComponent();
            injector.injectSeeAnswerActivity((SeeAnswerActivity) this);
        }
    }

    public SeeAnswerActivityBase() {}
}
