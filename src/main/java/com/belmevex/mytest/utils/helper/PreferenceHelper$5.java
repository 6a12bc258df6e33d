/*
 * Gives Gson the runtime type ArrayList<Integer>, so JSON numbers become Integer elements.
 */
package com.belmevex.mytest.utils.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$5 extends TypeToken<ArrayList<Integer>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$5(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
