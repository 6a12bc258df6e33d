/*
 * Gson type token for ArrayList of DataJSONObject.Item, so parsing yields Item objects instead of
 * generic maps.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.DataJSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ItemListToken extends TypeToken<ArrayList<DataJSONObject.Item>> {
    final PracticeFragment fragment;

    public ItemListToken(PracticeFragment fragment) {
        this.fragment = fragment;
    }
}
