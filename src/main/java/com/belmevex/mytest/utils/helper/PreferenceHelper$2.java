/*
 * Keeps the generic type ArrayList<JsonResultPostSyncTest.User> at runtime through TypeToken, so
 * Gson can deserialize JSON into that list.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$2 extends TypeToken<ArrayList<JsonResultPostSyncTest.User>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$2(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
