/*
 * Subclassing TypeToken keeps the generic type ArrayList<JsonResultPostSyncPractice.User> at
 * runtime, so Gson can read JSON into that list.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$1 extends TypeToken<ArrayList<JsonResultPostSyncPractice.User>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$1(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
