package com.belmevex.mytest.listener;

public interface BooleanCallback
{
    /**
     * Delivers a yes or no result.
     */
    void execute(boolean result);
}
