/*
 * Supplies, via getType(), the ArrayList<String> type isWordMarked uses with Gson for
 * my_vocab.json.
 */
package com.belmevex.mytest.fragment.history;

import java.util.ArrayList;

import reflect.GenericType;

class VocabListToken extends GenericType<ArrayList<String>> {

}
