/*
 * Holds a numeric id paired with a practice question. The constructor sets only the id, so the
 * question stays null until setQuestion is called.
 */
package com.belmevex.mytest.data.word_review;

import com.belmevex.mytest.data.PracticeJSONObject;

public class QuestionSavedObject {
    private int id;
    private PracticeJSONObject.Question question;

    public QuestionSavedObject(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public PracticeJSONObject.Question getQuestion() {
        return question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(PracticeJSONObject.Question question) {
        this.question = question;
    }
}
