/*
 * Forwards the androidx context-available callback to AlphabetUnitActivity.injectIfNeeded, so that
 * activity's component injection runs once its context first becomes available.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class AlphabetBackCallback implements OnContextAvailableListener {
    public final AlphabetUnitActivity activity;

    public AlphabetBackCallback(AlphabetUnitActivity alphabetUnitActivity) {
        this.activity = alphabetUnitActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        this.activity.injectIfNeeded();
    }
}
