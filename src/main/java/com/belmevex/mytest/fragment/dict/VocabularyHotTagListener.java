/*
 * Turns a tap on a trending vocabulary tag into a press animation followed by a search for that
 * tag's word.
 */
package com.belmevex.mytest.fragment.dict;

import co.lujun.androidtagview.TagView;

import com.belmevex.mytest.utils.other.AnimationHelper;

class VocabularyHotTagListener implements TagView.OnTagClickListener {

    public final DictVocabularyFragment fragment;

    public VocabularyHotTagListener(DictVocabularyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagClick(int position, String word) {
        // Callback type 5 casts this listener back and passes the word to the fragment's
        // hostCallback through onSelect. The other tag events do nothing.
        AnimationHelper.animateClick(fragment.tag_layout_hot.getTagView(position), new SentenceSearchCallback(5, this, word), 0.98f);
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
