/*
 * Listener that asks its PracticeUpgradeActivity to run its one-time injection as soon as a
 * context becomes available.
 */
package com.belmevex.mytest.activity.practice;

import contextaware.ContextAvailableListener;

class PracticeUpgradeBackCallback implements ContextAvailableListener {

    public final PracticeUpgradeActivity activity;

    public PracticeUpgradeBackCallback(PracticeUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
