/*
 * Subclassing TypeToken keeps ArrayList<String> as a resolvable type, so exampleCallback's getType
 * gives Gson the typed list.
 */
package com.belmevex.mytest.fragment.review;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GrammarKeysTypeToken extends TypeToken<ArrayList<String>> {
    final GrammarDialogFragment owner;

    public GrammarKeysTypeToken(GrammarDialogFragment grammarDialogFragment) {
        this.owner = grammarDialogFragment;
    }
}
