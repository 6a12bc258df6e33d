/*
 * Listener that asks its PracticeResultActivity to run its one-time injection as soon as a context
 * becomes available.
 */
package com.belmevex.mytest.activity.practice;

import contextaware.ContextAvailableListener;

class PracticeResultBackCallback implements ContextAvailableListener {

    public final PracticeResultActivity activity;

    public PracticeResultBackCallback(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
