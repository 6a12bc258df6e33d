package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

/**
 * Triggers injection of the questions screen once its context becomes available.
 */
class QuestionsBackCallback implements ContextReadyListener {
    public final QuestionsAlphabetActivity activity;

    public QuestionsBackCallback(QuestionsAlphabetActivity questionsAlphabetActivity) {
        this.activity = questionsAlphabetActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        this.activity.inject();
    }
}
