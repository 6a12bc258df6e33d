package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the sentence trending tags.
 */
class SentenceHotTagListener implements d_2.b_2 {

    public final DictSentenceFragment fragment;

    public SentenceHotTagListener(DictSentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Animates the tapped tag, then sends the word to activityHost through
        // SentenceSearchCallback type 3.
        AnimationHelper.animateClick(fragment.tag_layout_hot.a(position), new SentenceSearchCallback(3, this, word), 0.98f);
    }

}
