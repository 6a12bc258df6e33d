package com.belmevex.mytest.activity.theory.new_theory;

import contextaware.ContextReadyListener;

/**
 * Triggers TheoryVocab-style one-time field injection for NewTheoryActivity once its context is
 * ready.
 */
class LevelBackCallback implements ContextReadyListener {
    public final NewTheoryActivity activity;

    public LevelBackCallback(NewTheoryActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextReady(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
