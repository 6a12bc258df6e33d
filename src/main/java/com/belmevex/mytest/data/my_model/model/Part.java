/*
 * Test section holding an audio name and URL, a point value and its list of Question objects.
 * Every field is read and written directly through accessors.
 */
package com.belmevex.mytest.data.my_model.model;

import java.util.ArrayList;

public class Part {
    private String audioName;
    /**
     * Starts at 0 until setPoint is called.
     */
    private int point = 0;
    private String audioUrl;
    /**
     * Null until setQuestions is called. getQuestions returns this same list object rather than a
     * copy.
     */
    private ArrayList<Question> questions;

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPoint() {
        return point;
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

    public void setPoint(int point) {
        this.point = point;
    }
    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
