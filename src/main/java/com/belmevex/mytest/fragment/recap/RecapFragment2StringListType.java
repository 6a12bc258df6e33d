/*
 * Gson TypeToken for ArrayList<String> that also holds the RecapFragment2 passed to its
 * constructor.
 */
package com.belmevex.mytest.fragment.recap;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecapFragment2StringListType extends TypeToken<ArrayList<String>> {

    public RecapFragment2StringListType(final RecapFragment2 fragment) {
        this.outer = fragment;
    }

    final RecapFragment2 outer;
}
