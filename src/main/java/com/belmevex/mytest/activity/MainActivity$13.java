/*
 * Gson TypeToken that keeps ArrayList<String> at runtime for parsing JSON arrays of strings.
 */
package com.belmevex.mytest.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$13 extends TypeToken<ArrayList<String>> {
      final MainActivity mainActivity;

      public MainActivity$13(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
