/*
 * Forwards the androidx context-available callback to IntroduceBeginnerActivity.injectIfNeeded, so
 * that activity's component injection runs once its context first becomes available.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class IntroduceBackCallback implements OnContextAvailableListener {
    public final IntroduceBeginnerActivity activity;

    public IntroduceBackCallback(IntroduceBeginnerActivity introduceBeginnerActivity) {
        this.activity = introduceBeginnerActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        this.activity.injectIfNeeded();
    }
}
