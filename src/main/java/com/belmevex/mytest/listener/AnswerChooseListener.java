package com.belmevex.mytest.listener;

public interface AnswerChooseListener
{
    /**
     * Reports the answer chosen for a question and content position, and whether to move on to the next one.
     */
    void execute(int questionPos, int contentPos, int choiceAnswer, boolean autoNext);
}
