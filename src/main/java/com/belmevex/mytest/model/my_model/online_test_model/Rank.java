/*
 * Maps a ranking reply to Java objects through Gson. The top-level Err and Event keys fill Rank,
 * Event holds only a myRank object, and MyRank carries the ranking figures. The @SerializedName
 * strings are the exact JSON keys, so renaming a Java field keeps the mapping, but changing an
 * annotation string stops that value from being read. Readers go from getEvent() to getMyRank()
 * and then to a getter, and each step can return null when its key is absent.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import com.google.gson.annotations.SerializedName;

public class Rank {

    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives under Err, in generic
     * form as a string, number, boolean, list or map. It is null if the key is missing.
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

        @SerializedName("myRank")
        private MyRank myRank;

        public MyRank getMyRank() {
            return myRank;
        }

        public void setMyRank(MyRank myRank) {
            this.myRank = myRank;
        }
    }

    public static class MyRank {

        /**
         * Every number in MyRank is a boxed Integer that stays null when its key is missing, so
         * callers must check for null before unboxing or doing arithmetic.
         */
        @SerializedName("count")
        private Integer count;
        @SerializedName("count_users")
        private Integer countUsers;
        /**
         * Kept as the raw string from the reply, with no date parsing done here.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("id_user")
        private Integer idUser;
        @SerializedName("name")
        private String name;
        @SerializedName("rank_index")
        private Integer rankIndex;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("score")
        private Integer score;
        @SerializedName("work_time")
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
