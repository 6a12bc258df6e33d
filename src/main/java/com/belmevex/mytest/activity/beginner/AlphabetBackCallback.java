package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

/**
 * Triggers injection as soon as the activity's context becomes available.
 */
class AlphabetBackCallback implements ContextReadyListener {
    public final AlphabetUnitActivity activity;

    public AlphabetBackCallback(AlphabetUnitActivity alphabetUnitActivity) {
        this.activity = alphabetUnitActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        this.activity.inject();
    }
}
