package com.belmevex.mytest.listener;

public interface DownloadJLPTFileListener
{
    /**
     * Asks for the explanation file with the given content and title of a JLPT question on a tab.
     */
    void execute(int questionPos, int tabPos, String content, String title, int questionId);
}
