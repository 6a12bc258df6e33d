/*
 * Supplies the ArrayList<String> type Gson reads my_vocab_remove.json with.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class RemovedWordsTypeToken extends GenericType<ArrayList<String>> {
}
