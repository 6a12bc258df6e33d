/*
 * Listener that asks its TipsPrepareActivity to run its one-time injection as soon as a context
 * becomes available.
 */
package com.belmevex.mytest.activity.practice;

import contextaware.ContextAvailableListener;

class TipsPrepareBackCallback implements ContextAvailableListener {

    public final TipsPrepareActivity activity;

    public TipsPrepareBackCallback(TipsPrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
