/*
 * Maps a history response onto Gson objects. "Err" holds any JSON value, and "Event" is an array
 * of past attempts, each carrying test and event ids, a level, scores, per-part scores, times and
 * an answer block. Nothing here derives or checks a value; callers read the fields exactly as Gson
 * set them.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryOnlineTest {

    @SerializedName("Err")
    @Expose
    private Object err;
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

    public static class Event {

        /**
         * Answer declares no fields, so Gson accepts an object under "answer" but keeps none of
         * its keys; only whether the object was present or null survives.
         */
        @SerializedName("answer")
        @Expose
        private Answer answer;
        @SerializedName("id_event")
        @Expose
        private Integer idEvent;
        /**
         * id_jlpt, id_test and id_event are separate keys, and this class does not link them to
         * one another.
         */
        @SerializedName("id_jlpt")
        @Expose
        private Integer idJlpt;
        @SerializedName("id_test")
        @Expose
        private Integer idTest;
        @SerializedName("level")
        @Expose
        private Integer level;
        /**
         * pass_score, score and result_score_total are kept apart; comparing them to decide a pass
         * is left to callers.
         */
        @SerializedName("pass_score")
        @Expose
        private Integer passScore;
        /**
         * Holds one Integer per part, in the JSON array's order. It is null when the key is
         * missing, and a null element inside the array stays a null Integer.
         */
        @SerializedName("result_score_parts")
        @Expose
        private List<Integer> resultScoreParts = null;
        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * time and work_time are both stored as sent, with no unit or conversion applied here.
         */
        @SerializedName("time")
        @Expose
        private Integer time;
        @SerializedName("work_time")
        @Expose
        private Integer workTime;

        /**
         * Returns null when the attempt has no "answer" key or that key holds JSON null.
         */
        public Answer getAnswer() {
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

        public void setAnswer(Answer answer) {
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

    public static class Answer {}
}
