package com.belmevex.mytest.activity.theory.new_theory;

import contextaware.ContextReadyListener;

/**
 * Runs TheoryVocabActivity's one-time injection when its context becomes ready.
 */
class ContextAvailableListener implements ContextReadyListener {
    public final TheoryVocabActivity activity;

    public ContextAvailableListener(TheoryVocabActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextReady(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
