/*
 * Registered by the TestEvaluateActivity constructor as a context-available listener; once the
 * context is ready it runs the activity's one-time injection.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Context;

import hooks.ContextReadyListener;

class TestEvaluateBackCallback implements ContextReadyListener {
    public final TestEvaluateActivity activity;

    public TestEvaluateBackCallback(TestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context base) {
        activity.injectIfNeeded();
    }
}
