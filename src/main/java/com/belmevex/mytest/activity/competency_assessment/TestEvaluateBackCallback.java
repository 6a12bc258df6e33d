package com.belmevex.mytest.activity.competency_assessment;

import androidx.activity.r_2;

import hooks.ContextReadyListener;

class TestEvaluateBackCallback implements ContextReadyListener {
    public final TestEvaluateActivity activity;

    public TestEvaluateBackCallback(TestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(r_2 base) {
        activity.injectIfNeeded();
    }
}
