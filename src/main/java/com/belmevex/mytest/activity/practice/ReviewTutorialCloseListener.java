/*
 * AnswerListener whose callback discards all four arguments and calls the activity's flagListener,
 * revealing the explain view when the current fragment has explanations.
 */
package com.belmevex.mytest.activity.practice;

import listener.AnswerListener;

class ReviewTutorialCloseListener implements AnswerListener {
    public final WordReviewActivity activity;

    public ReviewTutorialCloseListener(WordReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnswer(int oneIdx, int oldIdx, int nextIdx, boolean isResume) {
        activity.flagListener.onFlag(-1, -1, -1, false);
    }
}
