/*
 * Gson TypeToken subclass whose getType() yields ArrayList<Integer> for typed deserialization; it
 * also keeps the owning fragment.
 */
package com.belmevex.mytest.fragment.theory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GrammarIdListType extends TypeToken<ArrayList<Integer>> {
    final TheoryFlashcardFragment fragment;

    public GrammarIdListType(TheoryFlashcardFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
