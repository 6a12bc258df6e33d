/*
 * Maps a response with "Err" and "Event" keys, where Event is a single object of score values: a
 * total, a list of per-part values, a score, a rank_index and a pass_score. Gson fills these by
 * reflection through the implicit no-argument constructors. Every number is boxed, so any missing
 * key reads back as null.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultOnlineTest {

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

    /**
     * Holds only five keys; Gson skips any other keys in the "Event" object.
     */
    public static class Event {

        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        /**
         * The explicit null is also the default. It stays null when "result_score_parts" is
         * absent, and is an empty list only for an empty JSON array.
         */
        @SerializedName("result_score_parts")
        @Expose
        private List<Integer> resultScoreParts = null;
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * Integer rather than int, so a response without "rank_index" gives null here rather than
         * 0.
         */
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        @SerializedName("pass_score")
        @Expose
        private Integer passScore;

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
