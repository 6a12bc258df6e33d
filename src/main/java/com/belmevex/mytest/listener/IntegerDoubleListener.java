package com.belmevex.mytest.listener;

public interface IntegerDoubleListener
{
    /**
     * Delivers two numbers, for example a part position and a tab position.
     */
    void execute(int first, int second);
}
