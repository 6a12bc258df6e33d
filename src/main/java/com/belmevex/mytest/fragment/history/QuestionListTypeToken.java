package com.belmevex.mytest.fragment.history;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * The empty subclass keeps ArrayList<Question> as its generic supertype, readable at run time.
 */
class QuestionListTypeToken extends TypeCapture<ArrayList<PracticeJSONObject.Question>> {
}
