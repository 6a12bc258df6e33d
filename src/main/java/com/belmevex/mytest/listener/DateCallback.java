package com.belmevex.mytest.listener;

public interface DateCallback
{
    /**
     * Delivers the date the reader picked.
     */
    void execute(int day, int month, int year);
}
