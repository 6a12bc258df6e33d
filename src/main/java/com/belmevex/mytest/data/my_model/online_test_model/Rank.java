/*
 * Maps a response with "Err" and "Event" keys in which Event carries only a "myRank" object. Gson
 * fills a Rank.MyRank by reflection through its implicit no-argument constructor. That class uses
 * the same JSON keys as Charts.MyRank but is a different type, so one cannot be assigned to the
 * other.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level type named Rank, which differs from the nested Charts.Rank. Code that uses both needs
 * the qualified names.
 */
public class Rank {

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
     * Binds only the "myRank" key, so Gson skips any other key under "Event".
     */
    public static class Event {

        @SerializedName("myRank")
        @Expose
        private MyRank myRank;

        public MyRank getMyRank() {
            return myRank;
        }

        public void setMyRank(MyRank myRank) {
            this.myRank = myRank;
        }

    }

    /**
     * Declares no constructor, so instances start with all fields null. They are filled by Gson or
     * by the setters, one for each of the nine fields.
     */
    public static class MyRank {

        @SerializedName("id_user")
        @Expose
        private Integer idUser;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("work_time")
        @Expose
        private Integer workTime;
        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        @SerializedName("count")
        @Expose
        private Integer count;
        /**
         * Boxed, so this stays null when "count_users" is missing, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("count_users")
        @Expose
        private Integer countUsers;

        public Integer getCount() {
            return count;
        }

        public Integer getCountUsers() {
            return countUsers;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Integer getIdUser() {
            return idUser;
        }

        public String getName() {
            return name;
        }

        public Integer getRankIndex() {
            return rankIndex;
        }

        public Integer getResultScoreTotal() {
            return resultScoreTotal;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getWorkTime() {
            return workTime;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCountUsers(Integer countUsers) {
            this.countUsers = countUsers;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setIdUser(Integer idUser) {
            this.idUser = idUser;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRankIndex(Integer rankIndex) {
            this.rankIndex = rankIndex;
        }

        public void setResultScoreTotal(Integer resultScoreTotal) {
            this.resultScoreTotal = resultScoreTotal;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setWorkTime(Integer workTime) {
            this.workTime = workTime;
        }
    }

}
