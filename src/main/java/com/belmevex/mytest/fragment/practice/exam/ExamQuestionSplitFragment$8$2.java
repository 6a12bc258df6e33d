/*
 * Captures ArrayList<String> as a Gson TypeToken so the element type survives erasure; outer keeps
 * the handler given to the constructor.
 */
package com.belmevex.mytest.fragment.practice.exam;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ExamQuestionSplitFragment$8$2 extends TypeToken<ArrayList<String>> {
    final app.callback2.SelectListener outer;

    public ExamQuestionSplitFragment$8$2(app.callback2.SelectListener handler) {
        super();

        this.outer = handler;
    }
}
