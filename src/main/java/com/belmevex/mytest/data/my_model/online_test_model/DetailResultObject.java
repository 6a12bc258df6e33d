/*
 * Pairs a lesson-type string with a list of NumberAnswerObject entries. The class has no Gson
 * annotations. It is built either with the two-argument constructor or empty and then filled
 * through the setters, which leave both fields null until they are set.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import java.util.List;

public class DetailResultObject {
    private String typeLesson;
    private List<NumberAnswerObject> answerList;

    public DetailResultObject(String typeLesson, List<NumberAnswerObject> answerList){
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

    public DetailResultObject() {
    }
}
