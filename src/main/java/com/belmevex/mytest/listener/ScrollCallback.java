package com.belmevex.mytest.listener;

public interface ScrollCallback
{
    /**
     * Reports whether the view scrolled, and the kind of list that did.
     */
    void execute(boolean scrolled, int kind);
}
