package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

/**
 * Triggers injection of the completion screen once its context becomes available.
 */
class CompleteBackCallback implements ContextReadyListener {
    public final CompleteAlphabetActivity activity;

    public CompleteBackCallback(CompleteAlphabetActivity completeAlphabetActivity) {
        this.activity = completeAlphabetActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        this.activity.inject();
    }
}
