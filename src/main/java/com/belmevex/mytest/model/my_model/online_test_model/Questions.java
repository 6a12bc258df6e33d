package com.belmevex.mytest.model.my_model.online_test_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One JLPT test as the server sends it: its level, time limit in minutes, the score to pass and
 * its parts. score and myTimeRemain are kept on the device: the score reached and the minutes left
 * when the reader stopped.
 */
public class Questions {
    private String title;
    private int level;
    private long time;
    @SerializedName("pass_score")
    private int passScore;
    private int score;
    @SerializedName("parts")
    private List<PartNew> partNews;
    private int myTimeRemain;

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public long getTime() {
        return time;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<PartNew> getPartNews() {
        return partNews;
    }

    public int getMyTimeRemain() {
        return myTimeRemain;
    }

    public void setMyTimeRemain(int myTimeRemain) {
        this.myTimeRemain = myTimeRemain;
    }
}
