package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * Supplies the ArrayList<String> type for reading my_vocab_remove.json with Gson.
 */
class RemovedWordsTypeToken extends TypeCapture<ArrayList<String>> {
}
