/*
 * Gson TypeToken subclass whose getType() yields List<TheoryGrammarObject>, so Gson can rebuild
 * typed grammar objects; it also keeps the owning fragment.
 */
package com.belmevex.mytest.fragment.theory;

import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TheoryGrammarListType extends TypeToken<List<TheoryGrammarObject>> {
    final TheoryFlashcardFragment fragment;

    public TheoryGrammarListType(TheoryFlashcardFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
