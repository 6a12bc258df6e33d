/*
 * Forwards the androidx context-available callback to QuestionsAlphabetActivity.injectIfNeeded, so
 * that activity's component injection runs once its context first becomes available.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class QuestionsBackCallback implements OnContextAvailableListener {
    public final QuestionsAlphabetActivity activity;

    public QuestionsBackCallback(QuestionsAlphabetActivity questionsAlphabetActivity) {
        this.activity = questionsAlphabetActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        this.activity.injectIfNeeded();
    }
}
