/*
 * Models a response made of an error slot and a list of Event records. Each record carries several
 * ids, a level, per-part and total scores, a pass score, two time values and a map of answers.
 * Gson binds each field to its SerializedName key and writes fields directly, so the setters serve
 * only code that builds or edits records by hand.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class HistoryOnlineTest {

    /**
     * Object-typed like the error slot in Charts, so Gson yields a String, Map, List, Double or
     * null depending on the JSON.
     */
    @SerializedName("Err")
    private Object err;
    /**
     * The null initialiser matches what a missing "Event" key leaves, so callers must null-check
     * before iterating.
     */
    @SerializedName("Event")
    private List<Event> event = null;

    public Object getErr() {
        return err;
    }

    public void setErr(Object err) {
        this.err = err;
    }

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public static class Answer {

    }

    public static class Event {

        @SerializedName("id_jlpt")
        private Integer idJlpt;
        @SerializedName("work_time")
        private Integer workTime;
        @SerializedName("id_event")
        private Integer idEvent;
        @SerializedName("id_test")
        private Integer idTest;
        /**
         * Gson turns each JSON object key, always a string in JSON, into an Integer. For example,
         * a key "3" becomes 3, and a non-numeric key makes parsing throw JsonSyntaxException. Each
         * value must be an array of integers.
         */
        @SerializedName("answer")
        private Map<Integer, List<Integer>> answer;
        @SerializedName("score")
        private Integer score;
        /**
         * One Integer per array element, in order, kept apart from resultScoreTotal; nothing here
         * checks that the parts add up to the total.
         */
        @SerializedName("result_score_parts")
        private List<Integer> resultScoreParts = null;
        @SerializedName("level")
        private Integer level;
        /**
         * Integer wrappers such as passScore and score stay null when the key is absent, so
         * comparing them with < or > unboxes and throws NullPointerException on a missing value.
         */
        @SerializedName("pass_score")
        private Integer passScore;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("time")
        private Integer time;

        public Map<Integer, List<Integer>> getAnswer() {
            return answer;
        }

        public Integer getIdEvent() {
            return idEvent;
        }

        public Integer getIdJlpt() {
            return idJlpt;
        }

        public Integer getIdTest() {
            return idTest;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getPassScore() {
            return passScore;
        }

        public List<Integer> getResultScoreParts() {
            return resultScoreParts;
        }

        public Integer getResultScoreTotal() {
            return resultScoreTotal;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getTime() {
            return time;
        }

        public Integer getWorkTime() {
            return workTime;
        }

        public void setAnswer(Map<Integer, List<Integer>> answer) {
            this.answer = answer;
        }

        public void setIdEvent(Integer idEvent) {
            this.idEvent = idEvent;
        }

        public void setIdJlpt(Integer idJlpt) {
            this.idJlpt = idJlpt;
        }

        public void setIdTest(Integer idTest) {
            this.idTest = idTest;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setPassScore(Integer passScore) {
            this.passScore = passScore;
        }

        public void setResultScoreParts(List<Integer> resultScoreParts) {
            this.resultScoreParts = resultScoreParts;
        }

        public void setResultScoreTotal(Integer resultScoreTotal) {
            this.resultScoreTotal = resultScoreTotal;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setWorkTime(Integer workTime) {
            this.workTime = workTime;
        }
    }
}
