/*
 * Holds one section of a test: an audio name and URL, its questions, and a point value that starts
 * at 0. The questions list is stored and returned as the same object, not copied.
 */
package com.belmevex.mytest.model.my_model.model;

import java.util.ArrayList;

public class Part {
    private String audioName;
    private String audioUrl;
    private ArrayList<Question> questions;
    private int point = 0;

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
