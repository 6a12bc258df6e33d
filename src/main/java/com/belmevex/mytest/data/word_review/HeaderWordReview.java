package com.belmevex.mytest.data.word_review;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Header row of the saved-words review list: the word at position pos, expanding to its
 * WordReviewObject card. Headers are item type 0, the cards below them type 1.
 */
public class HeaderWordReview extends AbstractExpandableItem<WordReviewObject> implements MultiItemEntity {
    private int pos;
    private String word;

    public HeaderWordReview(int pos, String word) {
        this.pos = pos;
        this.word = word;
    }

    public int getPos() {
        return pos;
    }

    public String getWord() {
        return word;
    }

    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
