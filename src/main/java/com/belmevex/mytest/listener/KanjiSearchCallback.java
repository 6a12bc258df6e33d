package com.belmevex.mytest.listener;

import com.belmevex.mytest.data.word.KanjiJSONObject;

public interface KanjiSearchCallback
{
    /**
     * Delivers the kanji a search found.
     */
    void execute(KanjiJSONObject kanjiJSONObject);
}
