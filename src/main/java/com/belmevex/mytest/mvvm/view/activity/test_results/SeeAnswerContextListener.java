package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection when the activity's context becomes available.
 */
class SeeAnswerContextListener implements OnContextAvailableListener {
    public final SeeAnswerActivity activity;

    public SeeAnswerContextListener(SeeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
