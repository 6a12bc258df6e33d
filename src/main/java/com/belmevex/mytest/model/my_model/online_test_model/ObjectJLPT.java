/*
 * Root of a parsed test, holding one Questions object that new Gson() reads from the key
 * "Questions", matching the field name.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

public class ObjectJLPT {


    private Questions Questions;

    public Questions getQuestions() {
        return Questions;
    }

    public void setQuestions(Questions Questions) {
        this.Questions = Questions;
    }

}
