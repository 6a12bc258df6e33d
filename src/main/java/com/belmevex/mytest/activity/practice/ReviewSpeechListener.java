/*
 * Forwards each selected text to the activity's speakListener, which speaks it through the
 * activity's TextSpeaker.
 */
package com.belmevex.mytest.activity.practice;

import app.callback2.SelectListener;

class ReviewSpeechListener implements SelectListener {
    public final WordReviewActivity activity;

    public ReviewSpeechListener(WordReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(String text) {
        activity.speakListener.onSelect(text);
    }
}
