/*
 * Gson TypeToken subclass whose getType() yields ArrayList<String> for typed deserialization; it
 * also keeps the owning fragment.
 */
package com.belmevex.mytest.fragment.theory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class KanjiWordListType extends TypeToken<ArrayList<String>> {
    final TheoryFlashcardFragment fragment;

    public KanjiWordListType(TheoryFlashcardFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
