package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the kanji trending tags.
 */
class KanjiHotTagListener implements d_2.b_2 {

    public final DictKanjiFragment fragment;

    public KanjiHotTagListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Animates the tapped tag, then sends the word to primaryHost through
        // SentenceSearchCallback type 0.
        AnimationHelper.animateClick(fragment.tag_layout_hot.a(position), new SentenceSearchCallback(0, this, word), 0.98f);
    }

}
