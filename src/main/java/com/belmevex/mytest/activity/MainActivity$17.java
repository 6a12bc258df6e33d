/*
 * Gson TypeToken that keeps ArrayList<Integer> at runtime for parsing JSON arrays of integers.
 */
package com.belmevex.mytest.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$17 extends TypeToken<ArrayList<Integer>> {
      final MainActivity mainActivity;

      public MainActivity$17(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
