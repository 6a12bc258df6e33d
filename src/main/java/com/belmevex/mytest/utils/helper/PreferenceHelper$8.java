/*
 * Keeps ArrayList<SalePercentObject> as a runtime type, so Gson can map a JSON array onto it.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.SalePercentObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$8 extends TypeToken<ArrayList<SalePercentObject>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$8(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
