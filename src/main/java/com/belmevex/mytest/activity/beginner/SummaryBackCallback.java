package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

/**
 * Triggers injection of the summary screen once its context becomes available.
 */
class SummaryBackCallback implements ContextReadyListener {
    public final SummaryAlphabetActivity activity;

    public SummaryBackCallback(SummaryAlphabetActivity summaryAlphabetActivity) {
        this.activity = summaryAlphabetActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        this.activity.inject();
    }
}
