package com.belmevex.mytest.listener;

public interface GrammarAnalysCallback
{
    /**
     * Asks for the grammar analysis of a sentence of the question at the given position.
     */
    void execute(int position, int id, String sentence);
}
