/*
 * Forwards the androidx context-available callback to SummaryAlphabetActivity.injectIfNeeded, so
 * that activity's component injection runs once its context first becomes available.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class SummaryBackCallback implements OnContextAvailableListener {
    public final SummaryAlphabetActivity activity;

    public SummaryBackCallback(SummaryAlphabetActivity summaryAlphabetActivity) {
        this.activity = summaryAlphabetActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        this.activity.injectIfNeeded();
    }
}
