/*
 * Gson TypeToken subclass whose getType() yields List<TheoryKanjiObject>, so Gson can rebuild
 * typed kanji objects; it also keeps the owning fragment.
 */
package com.belmevex.mytest.fragment.theory;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TheoryKanjiListType extends TypeToken<List<TheoryKanjiObject>> {
    final TheoryFlashcardFragment fragment;

    public TheoryKanjiListType(TheoryFlashcardFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
