/*
 * Turns a tap on a sentence history tag into a press animation followed by a search for that tag's
 * word.
 */
package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.TagView;

import com.belmevex.mytest.utils.other.AnimationHelper;

class SentenceHistoryTagListener implements TagView.OnTagClickListener {

    public final DictSentenceFragment fragment;

    public SentenceHistoryTagListener(DictSentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(int position, String word) {
        // Callback type 4 casts this listener back and passes the word to the fragment's
        // activityHost through onSelect. The other tag events do nothing.
        AnimationHelper.animateClick(fragment.tag_layout_history.getTagView(position), new SentenceSearchCallback(4, this, word), 0.98f);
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
