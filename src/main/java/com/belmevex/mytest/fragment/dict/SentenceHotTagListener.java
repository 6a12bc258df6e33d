/*
 * Turns a tap on a trending sentence tag into a press animation followed by a search for that
 * tag's word.
 */
package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.TagView;

import com.belmevex.mytest.utils.other.AnimationHelper;

class SentenceHotTagListener implements TagView.OnTagClickListener {

    public final DictSentenceFragment fragment;

    public SentenceHotTagListener(DictSentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(int position, String word) {
        // Callback type 3 casts this listener back and passes the word to the fragment's
        // activityHost through onSelect. The other tag events do nothing.
        AnimationHelper.animateClick(fragment.tag_layout_hot.getTagView(position), new SentenceSearchCallback(3, this, word), 0.98f);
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
