package com.belmevex.mytest.listener;

public interface VoidCallback
{
    /**
     * Runs the action that waits on this callback; it carries no value.
     */
    void execute();
}
