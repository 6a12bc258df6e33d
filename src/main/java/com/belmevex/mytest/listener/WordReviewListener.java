package com.belmevex.mytest.listener;

public interface WordReviewListener
{
    /**
     * Reports a word picked at a question position and whether it is to be kept for review.
     */
    void execute(String word, int position, boolean state);
}
