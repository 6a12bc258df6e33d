/*
 * Pairs a lesson type with its list of NumberAnswerObject entries. The no-argument constructor
 * leaves both fields null, so callers fill them with the setters before reading.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class DetailResultObject {
    private String typeLesson;
    private List<NumberAnswerObject> answerList;

    public DetailResultObject(String typeLesson, List<NumberAnswerObject> answerList) {
        this.typeLesson = typeLesson;
        this.answerList = answerList;
    }

    public DetailResultObject() {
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
