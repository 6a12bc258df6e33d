/*
 * Wraps one word for a multi-item list adapter: a list position, the word text and its looked-up
 * dictionary object. All three are given at construction and can be replaced through setters.
 */
package com.belmevex.mytest.data.word_review;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belmevex.mytest.data.word.WordJSONObject;

public class WordReviewObject implements MultiItemEntity {
    private int pos;
    private String word;
    private WordJSONObject wordObject;

    public WordReviewObject(int pos, String word, WordJSONObject wordObject) {
        this.pos = pos;
        this.word = word;
        this.wordObject = wordObject;
    }

    public int getPos() {
        return pos;
    }
    public String getWord() {
        return word;
    }
    public WordJSONObject getWordObject() {
        return wordObject;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public void setWordObject(WordJSONObject wordObject) {
        this.wordObject = wordObject;
    }

    /**
     * Every instance reports item type 1, so an adapter choosing layouts by type shows each review
     * entry with the layout registered for 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
