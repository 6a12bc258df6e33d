/*
 * Groups a kind string with its Question list; default Gson naming reads the list from the key
 * "Questions", capitalised like the field.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

public class PartContent {

    private String kind;
    private List<Question> Questions;

    public String getKind() {
        return kind;
    }

    public List<Question> getQuestions() {
        return Questions;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setQuestions(List<Question> Questions) {
        this.Questions = Questions;
    }
}
