/*
 * Supplies, via getType(), the ArrayList<String> type Gson needs to read my_vocab_remove.json.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class MyVocabRemoveListToken extends GenericType<ArrayList<String>> {

}
