package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.lesson_heyj.StrokeObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of StrokeObject for Gson, because a plain class literal loses the generic.
 */
class StrokeListTypeToken extends TypeToken<ArrayList<StrokeObject>> {
    public StrokeListTypeToken() {}
}
