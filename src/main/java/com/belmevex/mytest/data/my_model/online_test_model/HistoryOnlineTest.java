/*
 * Maps a response whose "Event" key holds a JSON array, unlike Charts and ResultOnlineTest, where
 * "Event" is a single object. Gson turns each array element into one Event. Each Event carries
 * ids, score numbers, a per-part score list and an answer map keyed by integer. "Err" is kept as
 * an untyped Object, as in the other response classes.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HistoryOnlineTest {

    @SerializedName("Err")
    @Expose
    private Object err;
    /**
     * The explicit null is also the default. It stays null when the JSON has no "Event" key, and
     * becomes an empty list only for an empty JSON array.
     */
    @SerializedName("Event")
    @Expose
    private List<Event> event = null;

    public Object getErr() {
        return err;
    }

    public List<Event> getEvent() {
        return event;
    }

    public void setErr(Object err) {
        this.err = err;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    /**
     * Has no fields, so Gson would keep nothing from any JSON object bound to it. Event's answer
     * field uses a Map instead.
     */
    public static class Answer {


    }

    /**
     * One element of the "Event" array. Every number is a boxed Integer, so keys absent from an
     * element come back as null rather than 0.
     */
    public static class Event {

        @SerializedName("id_event")
        @Expose
        private Integer idEvent;
        @SerializedName("id_test")
        @Expose
        private Integer idTest;
        @SerializedName("level")
        @Expose
        private Integer level;
        @SerializedName("id_jlpt")
        @Expose
        private Integer idJlpt;
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("work_time")
        @Expose
        private Integer workTime;
        @SerializedName("time")
        @Expose
        private Integer time;
        @SerializedName("pass_score")
        @Expose
        private Integer passScore;
        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        /**
         * Holds the JSON array in order. An array [10, 20] gives a list with 10 at index 0 and 20
         * at index 1.
         */
        @SerializedName("result_score_parts")
        @Expose
        private List<Integer> resultScoreParts = null;
        /**
         * JSON object keys are always strings, and Gson parses them into Integer keys. For
         * example, {"3":[1,2]} becomes key 3 mapped to [1, 2]. A key that is not an integer makes
         * deserialisation throw JsonSyntaxException.
         */
        @SerializedName("answer")
        @Expose
        private Map<Integer, List<Integer>> answer;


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
