/*
 * Maps a test-result response from JSON with Gson: an Err value beside an Event that holds the
 * pass score, rank index, total and overall score, and a list of per-part scores. Fields follow
 * the @SerializedName keys. Every field carries @Expose, so they are read whether or not the Gson
 * instance filters on it.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultOnlineTest {

    /**
     * Err is left as Object, so its JSON shape is not fixed here; Gson builds a map, list or
     * primitive wrapper for it.
     */
    @SerializedName("Err")
    @Expose
    private Object err;
    @SerializedName("Event")
    @Expose
    private Event event;

    public Object getErr() {
        return err;
    }

    public Event getEvent() {
        return event;
    }

    public void setErr(Object err) {
        this.err = err;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public static class Event {

        @SerializedName("pass_score")
        @Expose
        private Integer passScore;
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        /**
         * resultScoreParts stays null until Gson finds the key. A JSON array fills it in array
         * order.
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

        public Integer getPassScore() {
            return passScore;
        }

        public Integer getRankIndex() {
            return rankIndex;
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

        public void setPassScore(Integer passScore) {
            this.passScore = passScore;
        }

        public void setRankIndex(Integer rankIndex) {
            this.rankIndex = rankIndex;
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

    }
}
