/*
 * Hands the context-available signal from the androidx activity to
 * PracticeTypeActivity.injectIfNeeded, so that dependency injection is triggered from that
 * lifecycle point rather than called directly.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.content.Context;

// Runs the activity's injection once its context is available
class PracticeTypeBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PracticeTypeActivity activity;

    public PracticeTypeBackCallback(PracticeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context source) {

        activity.injectIfNeeded();
    }
}
