/*
 * Pairs a lesson type string with the NumberAnswerObject entries recorded for it, as plain fields
 * with no Gson annotations.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

public class DetailResultObject {
    private String typeLesson;
    private List<NumberAnswerObject> answerList;

    /**
     * Leaves both fields null, so callers must call the setters before reading them.
     */
    public DetailResultObject() {
    }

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
