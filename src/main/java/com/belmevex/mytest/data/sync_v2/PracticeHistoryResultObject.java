/*
 * Holds one practice history result, either built through its constructor or filled from JSON when
 * a practice sync record is read. The constructor sets the counters, the timing values and the
 * PartDetail list, sets scoreEvaluate, typeHistory and currentDayRoute to 0, and leaves tagKind
 * null. The setters adjust those values afterwards. timeStart and part_details have no setter, so
 * they only get their values through the constructor or through deserialization.
 */
package com.belmevex.mytest.data.sync_v2;

import java.util.ArrayList;

public class PracticeHistoryResultObject {
    /**
     * Several ints share one declaration, and Gson maps each by its field name, so number_ques and
     * scoreEvaluate use exactly those keys.
     */
    private int currentDayRoute, correct, level, total, number_ques, scoreEvaluate;
    private String kind, id, tagKind;
    private ArrayList<PartDetail> part_details;
    private int typeHistory;
    private long time, timeStart;

    /**
     * The explicit zeros match the Java defaults, so an instance Gson builds without running this
     * constructor starts with the same values for scoreEvaluate, typeHistory and currentDayRoute.
     */
    public PracticeHistoryResultObject(String id, String kind, int correct, int total, int number_ques, long time, int level, long timeStart, ArrayList<PartDetail> part_details) {
        this.scoreEvaluate = 0;
        this.id = id;
        this.kind = kind;
        this.correct = correct;
        this.total = total;
        this.number_ques = number_ques;
        this.time = time;
        this.level = level;
        this.typeHistory = 0;
        this.currentDayRoute = 0;
        this.timeStart = timeStart;
        this.part_details = part_details;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCurrentDayRoute() {
        return currentDayRoute;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public int getNumber_ques() {
        return number_ques;
    }

    public int getScoreEvaluate() {
        return scoreEvaluate;
    }

    public String getTagKind() {
        return tagKind;
    }

    public long getTime() {
        return time;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public int getTotal() {
        return total;
    }

    public int getTypeHistory() {
        return typeHistory;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCurrentDayRoute(int currentDayRoute) {
        this.currentDayRoute = currentDayRoute;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNumber_ques(int number_ques) {
        this.number_ques = number_ques;
    }

    public void setScoreEvaluate(int scoreEvaluate) {
        this.scoreEvaluate = scoreEvaluate;
    }

    public void setTagKind(String tagKind) {
        this.tagKind = tagKind;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeHistory(int typeHistory) {
        this.typeHistory = typeHistory;
    }

    /**
     * Per-part entry with a kind, its t_ms value and an int score; getScore boxes that score into
     * an Integer, which is never null.
     */
    public static class PartDetail {
        private String kind;
        private long t_ms;
        private int score;

        public PartDetail(String kind, long t_ms, int score) {
            this.kind = kind;
            this.t_ms = t_ms;
            this.score = score;
        }

        public String getKind() {
            return kind;
        }

        public Integer getScore() {
            return score;
        }

        public long getT_ms() {
            return t_ms;
        }
    }
}
