/*
 * Wraps a list of TestJSONObject.Questions that stays null until setQuestions is called.
 */
package com.belmevex.mytest.model;

import java.util.List;

public class ListTestJSONObject {
    private List<TestJSONObject.Questions> Questions = null;

    public List<TestJSONObject.Questions> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<TestJSONObject.Questions> questions) {
        Questions = questions;
    }
}
