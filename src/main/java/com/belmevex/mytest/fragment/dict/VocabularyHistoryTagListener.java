package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the vocabulary history tags.
 */
class VocabularyHistoryTagListener implements d_2.b_2 {

    public final DictVocabularyFragment fragment;

    public VocabularyHistoryTagListener(DictVocabularyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Type 6 falls into the default branch of SentenceSearchCallback, which casts to this
        // class.
        AnimationHelper.animateClick(fragment.tag_layout_history.a(position), new SentenceSearchCallback(6, this, word), 0.98f);
    }

}
