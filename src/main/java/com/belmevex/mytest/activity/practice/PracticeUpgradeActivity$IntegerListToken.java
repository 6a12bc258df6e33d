/*
 * Gson type token for an ArrayList of Integer, so Gson keeps the element type when reading an
 * integer list; it also holds the activity.
 */
package com.belmevex.mytest.activity.practice;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PracticeUpgradeActivity$IntegerListToken
        extends TypeToken<ArrayList<Integer>> {
    final PracticeUpgradeActivity activity;

    public PracticeUpgradeActivity$IntegerListToken(PracticeUpgradeActivity activity) {
        super();
        this.activity = activity;
    }
}
