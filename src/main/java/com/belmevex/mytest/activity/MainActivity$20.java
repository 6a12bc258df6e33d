/*
 * Gson TypeToken that keeps the generic type ArrayList<UserSyncJSONObject.Question> at runtime, so
 * a JSON array can be parsed into that list.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.data.sync.UserSyncJSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$20 extends TypeToken<ArrayList<UserSyncJSONObject.Question>> {
      final MainActivity mainActivity;

      public MainActivity$20(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
