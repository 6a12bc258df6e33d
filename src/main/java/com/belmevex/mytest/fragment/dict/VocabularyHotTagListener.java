package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the vocabulary trending tags.
 */
class VocabularyHotTagListener implements d_2.b_2 {

    public final DictVocabularyFragment fragment;

    public VocabularyHotTagListener(DictVocabularyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Animates the tapped tag, then sends the word to hostCallback through
        // SentenceSearchCallback type 5.
        AnimationHelper.animateClick(fragment.tag_layout_hot.a(position), new SentenceSearchCallback(5, this, word), 0.98f);
    }

}
