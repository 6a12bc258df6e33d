package com.belmevex.mytest.listener;

import com.belmevex.mytest.data.word.ExampleJSONObject;

public interface ExampleSearchCallback
{
    /**
     * Delivers the example sentences a search found.
     */
    void execute(ExampleJSONObject exampleJSONObject);
}
