/*
 * Maps the reply to a submitted online test through Gson. It uses the same top-level Err and Event
 * keys as Rank, but here Event carries score figures instead of a rank object. Each
 * @SerializedName string is the JSON key read for its field.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResultOnlineTest {

    /**
     * Declared as Object, so Gson keeps any JSON value found under Err in generic form.
     */
    @SerializedName("Err")
    private Object err;
    @SerializedName("Event")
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

        /**
         * All score fields are boxed and are null when their key is missing, so comparing any two
         * of them needs a null check first.
         */
        @SerializedName("pass_score")
        private Integer passScore;
        @SerializedName("rank_index")
        private Integer rankIndex;
        /**
         * Starts explicitly null and stays null when the key is absent. When the key is present,
         * Gson builds a list of Integer in the order the JSON array gives.
         */
        @SerializedName("result_score_parts")
        private List<Integer> resultScoreParts = null;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("score")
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
