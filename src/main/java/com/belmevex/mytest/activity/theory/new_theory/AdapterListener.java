package com.belmevex.mytest.activity.theory.new_theory;

import contextaware.ContextReadyListener;

/**
 * Runs TheoryKanjiActivity's one-time injection when its context becomes ready.
 */
class AdapterListener implements ContextReadyListener {
    public final TheoryKanjiActivity activity;

    public AdapterListener(TheoryKanjiActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextReady(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
