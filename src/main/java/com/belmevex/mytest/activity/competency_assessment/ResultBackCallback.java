package com.belmevex.mytest.activity.competency_assessment;

import androidx.activity.r_2;

import hooks.ContextReadyListener;

class ResultBackCallback implements ContextReadyListener {
    public final ResultTestEvaluateActivity activity;

    public ResultBackCallback(ResultTestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(r_2 base) {
        activity.injectIfNeeded();
    }
}
