package com.belmevex.mytest.activity.theory.new_theory;

import contextaware.ContextReadyListener;

/**
 * Runs TheoryGrammarActivity's one-time injection when its context becomes ready.
 */
class ActivityContextListener implements ContextReadyListener {
    public final TheoryGrammarActivity activity;

    public ActivityContextListener(TheoryGrammarActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextReady(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
