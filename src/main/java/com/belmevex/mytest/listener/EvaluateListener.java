package com.belmevex.mytest.listener;

public interface EvaluateListener
{
    /**
     * Asks to start the evaluation test of a level with the given number and question count.
     */
    void execute(String level, int number, int numberQues);
}
