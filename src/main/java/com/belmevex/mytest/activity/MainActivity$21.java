/*
 * Gson TypeToken that keeps the generic type ArrayList<QuestionSavedObject> at runtime, so a JSON
 * array can be parsed into that list.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$21 extends TypeToken<ArrayList<QuestionSavedObject>> {
      final MainActivity mainActivity;

      public MainActivity$21(MainActivity activity) {
            super();
            mainActivity = activity;
      }
}
