/*
 * TypeToken subclass that holds ArrayList<DataSyncPractice> as a runtime type, letting Gson build
 * lists of that element type.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$3 extends TypeToken<ArrayList<DataSyncPractice>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$3(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
