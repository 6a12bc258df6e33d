package com.belmevex.mytest.listener;

public interface DownloadFileListener
{
    /**
     * Asks for the explanation file with the given content and title of a question.
     */
    void execute(int questionPos, String content, String title, int questionId);
}
