package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * Captures ArrayList<String> so Gson can parse my_vocab_remove.json.
 */
class MyVocabRemoveTypeToken extends TypeCapture<ArrayList<String>> {
    public MyVocabRemoveTypeToken() {
    }
}
