/*
 * Gson TypeToken that keeps the generic type ArrayList<NotiOnlineExamData> at runtime, so a JSON
 * array can be parsed into that list.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.data.my_model.online_test_model.NotiOnlineExamData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$1 extends TypeToken<ArrayList<NotiOnlineExamData>> {
      final MainActivity mainActivity;

      public MainActivity$1(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
