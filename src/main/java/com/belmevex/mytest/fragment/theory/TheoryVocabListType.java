/*
 * Gson TypeToken subclass whose getType() yields List<TheoryVocabObject>, so Gson can rebuild
 * typed vocabulary objects; it also keeps the owning fragment.
 */
package com.belmevex.mytest.fragment.theory;

import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TheoryVocabListType extends TypeToken<List<TheoryVocabObject>> {
    final TheoryFlashcardFragment fragment;

    public TheoryVocabListType(TheoryFlashcardFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
