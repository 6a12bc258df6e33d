package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * Captures ArrayList<String> so Gson can parse my_vocab.json.
 */
class MyVocabTypeToken extends TypeCapture<ArrayList<String>> {
    public MyVocabTypeToken() {
    }
}
