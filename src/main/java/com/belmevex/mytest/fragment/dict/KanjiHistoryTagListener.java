/*
 * Turns a tap on a kanji history tag into a press animation followed by a search for that tag's
 * word.
 */
package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.TagView;

import com.belmevex.mytest.utils.other.AnimationHelper;

class KanjiHistoryTagListener implements TagView.OnTagClickListener {

    public final DictKanjiFragment fragment;

    public KanjiHistoryTagListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(int position, String word) {
        // Callback type 1 casts this listener back and passes the word to the fragment's
        // primaryHost through onSelect. Long clicks, drags and cross clicks do nothing.
        AnimationHelper.animateClick(fragment.tag_layout_history.getTagView(position), new SentenceSearchCallback(1, this, word), 0.98f);
    }

    @Override
    public final void onTagLongClick(int position, String text) {
    }

    @Override
    public final void onSelectedTagDrag(int position, String text) {
    }

    @Override
    public final void onTagCrossClick(int position) {
    }
}
