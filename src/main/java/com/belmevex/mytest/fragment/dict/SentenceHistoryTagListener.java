package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the sentence history tags.
 */
class SentenceHistoryTagListener implements d_2.b_2 {

    public final DictSentenceFragment fragment;

    public SentenceHistoryTagListener(DictSentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Animates the tapped tag, then sends the word to activityHost through
        // SentenceSearchCallback type 4.
        AnimationHelper.animateClick(fragment.tag_layout_history.a(position), new SentenceSearchCallback(4, this, word), 0.98f);
    }

}
