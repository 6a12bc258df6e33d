/*
 * Gson type token for ArrayList<Integer>; the grammar screen uses it to parse the saved list of
 * unlocked positions.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken2 extends TypeToken<ArrayList<Integer>> {
    final TheoryGrammarActivity activity;

    public IntegerListTypeToken2(TheoryGrammarActivity activity) {
        this.activity = activity;
    }
}
