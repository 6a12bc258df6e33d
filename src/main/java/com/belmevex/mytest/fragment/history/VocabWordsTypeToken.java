/*
 * Supplies the ArrayList<String> type Gson reads my_vocab.json with when toggling words.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class VocabWordsTypeToken extends GenericType<ArrayList<String>> {
}
