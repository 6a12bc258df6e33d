package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

/**
 * Triggers injection of the beginner intro screen once its context becomes available.
 */
class IntroduceBackCallback implements ContextReadyListener {
    public final IntroduceBeginnerActivity activity;

    public IntroduceBackCallback(IntroduceBeginnerActivity introduceBeginnerActivity) {
        this.activity = introduceBeginnerActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        this.activity.inject();
    }
}
