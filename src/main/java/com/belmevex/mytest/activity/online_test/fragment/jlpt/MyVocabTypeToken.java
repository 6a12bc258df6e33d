/*
 * Gson type token for an ArrayList<String>, used to read the flashcard vocabulary list.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class MyVocabTypeToken extends TypeToken<ArrayList<String>> {
    public MyVocabTypeToken() {
    }
}
