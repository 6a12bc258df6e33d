package com.belmevex.mytest.listener;

public interface StringCallback
{
    /**
     * Delivers one string result, for example a JSON text or a message.
     */
    void execute(String data);
}
