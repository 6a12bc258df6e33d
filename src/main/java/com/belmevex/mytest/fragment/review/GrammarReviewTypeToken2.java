/*
 * Gson type token for an ArrayList of Integer values.
 */
package com.belmevex.mytest.fragment.review;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GrammarReviewTypeToken2 extends TypeToken<ArrayList<Integer>> {
}
