/*
 * Gson type token carrying ArrayList<DataJSONObject.Item>, so lists deserialize with their Item
 * element type.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.DataJSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ItemListTypeToken extends TypeToken<ArrayList<DataJSONObject.Item>> {
    public ItemListTypeToken() {}
}
