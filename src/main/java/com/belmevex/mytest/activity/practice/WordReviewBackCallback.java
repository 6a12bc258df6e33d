/*
 * Listener that asks its WordReviewActivity to run its one-time injection as soon as a context
 * becomes available.
 */
package com.belmevex.mytest.activity.practice;

import contextaware.ContextAvailableListener;

class WordReviewBackCallback implements ContextAvailableListener {

    public final WordReviewActivity activity;

    public WordReviewBackCallback(WordReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
