/*
 * Wraps a String-to-Integer map that is exposed only through a getter, with no setter.
 */
package com.belmevex.mytest.data.other;

import java.util.HashMap;

public class ObjectHashMap {
    private HashMap<String, Integer> data;

    public HashMap<String, Integer> getData() {
        return data;
    }
}
