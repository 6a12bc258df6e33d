/*
 * Runs the one-time injection of ResultTestEvaluateActivity when told the context is ready;
 * repeated calls do nothing because injectIfNeeded checks isCompleted.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Context;

import hooks.ContextReadyListener;

class ResultBackCallback implements ContextReadyListener {
    public final ResultTestEvaluateActivity activity;

    public ResultBackCallback(ResultTestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context base) {
        activity.injectIfNeeded();
    }
}
