/*
 * Gson type token that captures ArrayList<Integer> as a full generic type and also holds the
 * activity that created it.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken3 extends TypeToken<ArrayList<Integer>> {
    final TheoryGrammarActivity activity;

    public IntegerListTypeToken3(TheoryGrammarActivity activity) {
        this.activity = activity;
    }
}
