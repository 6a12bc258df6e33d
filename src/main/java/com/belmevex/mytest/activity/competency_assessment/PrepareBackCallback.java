/*
 * Runs the one-time injection of PrepareTestEvaluateActivity when told the context is ready;
 * repeated calls do nothing because injectIfNeeded checks isCompleted.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Context;

import hooks.ContextReadyListener;

class PrepareBackCallback implements ContextReadyListener {
    public final PrepareTestEvaluateActivity activity;

    public PrepareBackCallback(PrepareTestEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context base) {
        activity.injectIfNeeded();
    }
}
