/*
 * Describes one test part: a name, a time, a score range, its PartContent groups and a point
 * counter. Gson reads the keys name, time, min_score, max_score and content straight from the
 * field names.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

public class PartNew {
    private String name;
    private long time;
    private long min_score;
    private long max_score;
    private List<PartContent> content;
    /**
     * Starts at 0 unless the JSON has a "point" key or setPoint is called.
     */
    private int point = 0;

    public List<PartContent> getContent() {
        return content;
    }

    public long getMaxScore() {
        return max_score;
    }

    public long getMinScore() {
        return min_score;
    }

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public long getTime() {
        return time;
    }

    public void setContent(List<PartContent> content) {
        this.content = content;
    }

    public void setMaxScore(long max_score) {
        this.max_score = max_score;
    }

    public void setMinScore(long min_score) {
        this.min_score = min_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
