/*
 * Supplies the ArrayList<String> type isSavedWord uses to read my_vocab.json.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class WordListTypeToken extends GenericType<ArrayList<String>> {
}
