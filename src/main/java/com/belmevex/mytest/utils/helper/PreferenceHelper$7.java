/*
 * Supplies Gson with the full type ArrayList<AdmobRemote>; the this$0 reference is kept but never
 * read.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.AdmobRemote;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PreferenceHelper$7 extends TypeToken<ArrayList<AdmobRemote>> {
    final PreferenceHelper this$0;

    public PreferenceHelper$7(PreferenceHelper this$0) {
        this.this$0 = this$0;
    }
}
