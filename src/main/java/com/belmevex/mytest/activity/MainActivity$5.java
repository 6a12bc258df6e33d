/*
 * Gson TypeToken for ArrayList<SalePercentObject>. PurchaseCompleteRunnable passes its getType()
 * to Gson to parse the stored sale list JSON.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.data.SalePercentObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$5 extends TypeToken<ArrayList<SalePercentObject>> {
      final MainActivity mainActivity;

      public MainActivity$5(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
