package com.belmevex.mytest.fragment.practice.exam;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps ArrayList<String> as the generic type at runtime.
 */
class ExamQuestionFragment$7$2 extends TypeToken<ArrayList<String>> {
    final ExamQuestionFragment.VocabListHandler outer;

    public ExamQuestionFragment$7$2(ExamQuestionFragment.VocabListHandler handler) {
        super();

        this.outer = handler;
    }
}
