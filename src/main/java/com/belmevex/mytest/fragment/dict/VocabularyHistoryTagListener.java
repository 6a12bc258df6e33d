/*
 * Turns a tap on a vocabulary history tag into a press animation followed by a search for that
 * tag's word.
 */
package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.TagView;

import com.belmevex.mytest.utils.other.AnimationHelper;

class VocabularyHistoryTagListener implements TagView.OnTagClickListener {

    public final DictVocabularyFragment fragment;

    public VocabularyHistoryTagListener(DictVocabularyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(int position, String word) {
        // Type 6 falls to the default branch of SentenceSearchCallback, which casts this listener
        // back and passes the word to the fragment's hostCallback.
        AnimationHelper.animateClick(fragment.tag_layout_history.getTagView(position), new SentenceSearchCallback(6, this, word), 0.98f);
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
