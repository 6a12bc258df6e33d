/*
 * Wraps a single question_id. There is no constructor, so the value is 0 until setQuestion_id is
 * called.
 */
package com.belmevex.mytest.data.practice_wrong;

public class QuestionIdsWrong {

    private int question_id;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

}
