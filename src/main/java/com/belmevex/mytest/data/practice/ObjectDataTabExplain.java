/*
 * Immutable pair of a question-kind string and an int count, both set once in the constructor and
 * exposed only through getters.
 */
package com.belmevex.mytest.data.practice;

public class ObjectDataTabExplain {

    private String kindOfQuestion;
    private int numberAnswerOfContent;

    public ObjectDataTabExplain(String kindOfQuestion, int numberAnswerOfContent) {
        this.kindOfQuestion = kindOfQuestion;
        this.numberAnswerOfContent = numberAnswerOfContent;
    }

    public String getKindOfQuestion() {
        return kindOfQuestion;
    }

    public int getNumberAnswerOfContent() {
        return numberAnswerOfContent;
    }
}
