package com.belmevex.mytest.listener;

public interface NumberAnswerListener
{
    /**
     * Delivers a text together with a number, for example a tab key and the count shown on it.
     */
    void execute(String text, int number);
}
