/*
 * Gson TypeToken subclass: extending it lets getType() return ArrayList<String> at runtime; it
 * also stores the given SelectListener.
 */
package com.belmevex.mytest.fragment.practice.exam;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ExamQuestionFragment$7$1 extends TypeToken<ArrayList<String>> {
    final app.callback2.SelectListener outer;

    public ExamQuestionFragment$7$1(app.callback2.SelectListener handler) {
        super();

        this.outer = handler;
    }
}
