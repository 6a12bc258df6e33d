/*
 * Gson type token recording ArrayList<String> as its generic type for parsing string lists.
 */
package com.belmevex.mytest.fragment.practice;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<ArrayList<String>>{
    public StringListTypeToken() {}
};
