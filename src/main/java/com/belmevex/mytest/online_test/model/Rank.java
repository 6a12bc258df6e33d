/*
 * Maps a ranking response from JSON through Gson annotations. An outer envelope holds an error
 * value and an Event; the Event wraps a MyRank, and MyRank carries the user's position, counts,
 * score totals, time and creation string. Gson fills each field from the key named in
 * @SerializedName, so a changed server key must be changed there rather than in the Java field
 * name.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rank {

    /**
     * err is typed Object, so any JSON value under Err parses without error. Gson turns it into a
     * map, list, String, Double or Boolean, and a missing or null key leaves it null.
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
     * All MyRank numbers are boxed Integers, so absent keys stay null and unboxing them into int
     * throws NullPointerException. createdAt is kept as the raw string.
     */
    public static class MyRank {

        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("count_users")
        @Expose
        private Integer countUsers;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("id_user")
        @Expose
        private Integer idUser;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("work_time")
        @Expose
        private Integer workTime;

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
