/*
 * Gson type token for reading my_vocab.json as an ArrayList of strings.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VocabListType extends TypeToken<ArrayList<String>> {
    public VocabListType() {
    }

}
