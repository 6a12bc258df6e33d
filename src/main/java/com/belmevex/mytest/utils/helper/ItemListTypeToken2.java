/*
 * Gson type token for ArrayList<DataJSONObject.Item>; subclassing preserves the generic argument
 * that erasure would drop.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.DataJSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ItemListTypeToken2 extends TypeToken<ArrayList<DataJSONObject.Item>> {
    public ItemListTypeToken2() {}
}
