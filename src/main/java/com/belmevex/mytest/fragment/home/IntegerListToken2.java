/*
 * Second Gson type token for ArrayList<Integer>, preserving the generic element type for
 * deserialization.
 */
package com.belmevex.mytest.fragment.home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListToken2 extends TypeToken<ArrayList<Integer>> {
    final PracticeFragment fragment;

    public IntegerListToken2(PracticeFragment fragment) {
        this.fragment = fragment;
    }
}
