package com.belmevex.mytest.listener;

public interface TextSelectCallback
{
    /**
     * Delivers the text the reader selected in a web view, with its colour, its ids and the text around it.
     */
    void onSelect(String buffer, String color, String id, String lineId, String text);
}
