/*
 * Captures Map<Integer, List<Integer>> for Gson, so loadResult can parse the answer JSON into
 * integer-keyed lists.
 */
package com.belmevex.mytest.activity.online_test.activity;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

class ResultMapTypeToken extends TypeToken<Map<Integer, List<Integer>>> {
    public ResultMapTypeToken() {
    }
}
