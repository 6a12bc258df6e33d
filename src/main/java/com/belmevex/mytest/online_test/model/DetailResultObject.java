/*
 * Pairs a lesson type string with its list of NumberAnswerObject entries. The no-argument
 * constructor leaves both null. The two-argument constructor stores the list reference as given,
 * so later changes to the caller's list show through here.
 */
package com.belmevex.mytest.online_test.model;

import java.util.List;

public class DetailResultObject {

    private String typeLesson;
    private List<NumberAnswerObject> answerList;

    public DetailResultObject() {}

    public DetailResultObject(String typeLesson, List<NumberAnswerObject> answerList) {
        this.typeLesson = typeLesson;
        this.answerList = answerList;
    }

    public List<NumberAnswerObject> getAnswerList() {
        return answerList;
    }

    public String getTypeLesson() {
        return typeLesson;
    }

    public void setAnswerList(List<NumberAnswerObject> answerList) {
        this.answerList = answerList;
    }

    public void setTypeLesson(String typeLesson) {
        this.typeLesson = typeLesson;
    }
}
