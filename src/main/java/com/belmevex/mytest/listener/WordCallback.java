package com.belmevex.mytest.listener;

import com.belmevex.mytest.data.word.WordJSONObject;

public interface WordCallback
{
    /**
     * Delivers the words a dictionary search found.
     */
    void execute(WordJSONObject wordJSONObject);
}
