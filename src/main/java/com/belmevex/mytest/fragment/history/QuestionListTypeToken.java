/*
 * Supplies Gson the generic ArrayList of Question type used for history JSON.
 */
package com.belmevex.mytest.fragment.history;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.ArrayList;

import reflect.GenericType;

class QuestionListTypeToken extends GenericType<ArrayList<PracticeJSONObject.Question>> {
}
