package com.belmevex.mytest.activity.online_test.activity;

import java.util.List;
import java.util.Map;

import typeinfo.TypeHolder;

/**
 * Carries the generic type Map<Integer, List<Integer>> that loadResult uses to parse answerJson.
 */
class ResultMapTypeToken extends TypeHolder<Map<Integer, List<Integer>>> {
    public ResultMapTypeToken() {
    }
}
