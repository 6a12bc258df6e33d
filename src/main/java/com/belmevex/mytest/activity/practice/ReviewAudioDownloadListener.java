/*
 * Adapts the five-argument QuintListener callback to WordReviewActivity.downloadAudio, passing -1
 * as type, forwarding pos, audio and defPath, and ignoring oneIdx and oldIdx.
 */
package com.belmevex.mytest.activity.practice;

import app.callback2.QuintListener;

class ReviewAudioDownloadListener implements QuintListener {
    public final WordReviewActivity activity;

    public ReviewAudioDownloadListener(WordReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuint(int oneIdx, int oldIdx, int pos, String audio, String defPath) {
        activity.downloadAudio(-1, pos, audio, defPath);
    }
}
