/*
 * Supplies, via getType(), the ArrayList<String> type Gson needs to read my_vocab.json.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class MyVocabListToken extends GenericType<ArrayList<String>> {

}
