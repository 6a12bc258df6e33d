/*
 * Ignores its answer arguments and runs the activity's flagListener, which shows the explain view
 * if the current fragment has explanations.
 */
package com.belmevex.mytest.activity.practice;

import listener.AnswerListener;

class ReviewCloseListener implements AnswerListener {
    public final WordReviewActivity activity;

    public ReviewCloseListener(WordReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnswer(int oneIdx, int oldIdx, int nextIdx, boolean isResume) {
        activity.flagListener.onFlag(-1, -1, -1, false);
    }
}
