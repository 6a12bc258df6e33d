/*
 * Gson TypeToken that captures ArrayList<String> at runtime, so a JSON array can be deserialized
 * into a typed list of strings.
 */
package com.belmevex.mytest.fragment.practice.exam;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class QuickSearchView$3 extends TypeToken<ArrayList<String>> {
    final QuickSearchView this$0;

    public QuickSearchView$3(QuickSearchView quickSearchView) {
        super();
        this.this$0 = quickSearchView;
    }
}
