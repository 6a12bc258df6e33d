/*
 * Records ArrayList<TipsKindObject> as a runtime Type, so Gson can parse a JSON array into that
 * list.
 */
package com.belmevex.mytest.activity.practice.prepare;

import com.belmevex.mytest.model.tip.TipsKindObject;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class KindListTypeToken extends TypeToken<ArrayList<TipsKindObject>> {
    public KindListTypeToken() {
    }
}
