/*
 * Context listener: when the activity's context becomes available, it triggers the results
 * activity's one-time member injection through injectIfNeeded.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.content.Context;

class ResultsBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final DetailedResultsActivity activity;

    public ResultsBackCallback(DetailedResultsActivity detailedResultsActivity) {
        this.activity = detailedResultsActivity;
    }

    @Override
    public final void onContextAvailable(Context source) {
        this.activity.injectIfNeeded();
    }
}
