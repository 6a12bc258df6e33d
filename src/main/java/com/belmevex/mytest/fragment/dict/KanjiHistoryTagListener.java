package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.d_2;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Tap handler for the kanji history tags.
 */
class KanjiHistoryTagListener implements d_2.b_2 {

    public final DictKanjiFragment fragment;

    public KanjiHistoryTagListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, String word) {
        // Animates the tapped tag, then sends the word to primaryHost through
        // SentenceSearchCallback type 1.
        AnimationHelper.animateClick(fragment.tag_layout_history.a(position), new SentenceSearchCallback(1, this, word), 0.98f);
    }

}
