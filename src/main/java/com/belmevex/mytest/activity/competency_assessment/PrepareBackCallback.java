package com.belmevex.mytest.activity.competency_assessment;

import androidx.activity.r_2;

import hooks.ContextReadyListener;

class PrepareBackCallback implements ContextReadyListener {
    public final PrepareTestEvaluateActivity activity;

    public PrepareBackCallback(PrepareTestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(r_2 base) {
        activity.injectIfNeeded();
    }
}
