/*
 * Gson type token that keeps the generic type ArrayList<Integer>, so a JSON array can be parsed
 * into a list of Integers.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
    final JLPTOnlineExamActivity activity;

    public IntegerListTypeToken(JLPTOnlineExamActivity jlptOnlineExamActivity) {
        this.activity = jlptOnlineExamActivity;
    }
}
