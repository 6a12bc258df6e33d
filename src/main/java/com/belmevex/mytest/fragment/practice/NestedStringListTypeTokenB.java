/*
 * Gson token for ArrayList<String>; its generic superclass carries the element type at runtime for
 * deserialization.
 */
package com.belmevex.mytest.fragment.practice;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

class NestedStringListTypeTokenB extends TypeToken<ArrayList<String>>{
    public NestedStringListTypeTokenB() {}
};
