/*
 * Gson type token that keeps the ArrayList<Integer> type argument at runtime.
 */
package com.belmevex.mytest.utils.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
    public IntegerListTypeToken() {}
}
