/*
 * Forwards the androidx context-available callback to CompleteAlphabetActivity.injectIfNeeded, so
 * that activity's component injection runs once its context first becomes available.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class CompleteBackCallback implements OnContextAvailableListener {
    public final CompleteAlphabetActivity activity;

    public CompleteBackCallback(CompleteAlphabetActivity completeAlphabetActivity) {
        this.activity = completeAlphabetActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        this.activity.injectIfNeeded();
    }
}
