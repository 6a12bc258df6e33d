/*
 * Gson type token that keeps ArrayList of JSONExamObject.Question as the full generic type for
 * parsing, and also holds the activity.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class QuestionListTypeToken extends TypeToken<ArrayList<JSONExamObject.Question>> {

    final ListTestActivity activity;

    public QuestionListTypeToken(ListTestActivity activity) {
        this.activity = activity;
    }
}
