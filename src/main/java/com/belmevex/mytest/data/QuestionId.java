/*
 * Wraps a single PracticeJSONObject.Question in a field named Questions, which stays null until
 * setQuestions is called.
 */
package com.belmevex.mytest.data;

public class QuestionId {

    private PracticeJSONObject.Question Questions = null;

    public PracticeJSONObject.Question getQuestions() {
        return Questions;
    }

    public void setQuestions(PracticeJSONObject.Question Questions) {
        this.Questions = Questions;
    }

}
