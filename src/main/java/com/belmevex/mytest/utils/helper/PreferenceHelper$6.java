/*
 * TypeToken that carries ArrayList<HistorySearchModel>, so Gson can turn JSON into a list of
 * HistorySearchModel objects.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$6 extends TypeToken<ArrayList<HistorySearchModel>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$6(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
