/*
 * Maps a ranking response onto Gson-readable objects. The top level carries an "Err" value and an
 * "Event" block, and that block holds the user's own rank, a previous rank and a list of rank
 * entries. The three rank types repeat the same keys (id_user, name, score, rank_index,
 * result_score_total, work_time, created_at). MyRank alone adds count_users, and PreviousRank has
 * no count. The classes only store what Gson fills in; nothing here computes or checks the values.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Charts {

    @SerializedName("Err")
    @Expose
    private Object err;
    /**
     * Unlike EventOnline and ListEvent, which keep a list under the same "Event" key, this class
     * holds a single object here.
     */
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
        @SerializedName("previousRank")
        @Expose
        private PreviousRank previousRank;
        @SerializedName("ranks")
        @Expose
        private List<Rank> ranks = null;

        /**
         * Returns null when the "myRank" key is missing or holds JSON null.
         */
        public MyRank getMyRank() {
            return myRank;
        }

        public PreviousRank getPreviousRank() {
            return previousRank;
        }

        /**
         * Returns the list in the JSON array's order; nothing here sorts it by rank_index.
         */
        public List<Rank> getRanks() {
            return ranks;
        }

        public void setMyRank(MyRank myRank) {
            this.myRank = myRank;
        }

        public void setPreviousRank(PreviousRank previousRank) {
            this.previousRank = previousRank;
        }

        public void setRanks(List<Rank> ranks) {
            this.ranks = ranks;
        }
    }

    public static class MyRank {

        /**
         * Every numeric key uses a boxed Integer, so a missing or null key stays null. Unboxing
         * such a getter's result into an int then throws NullPointerException.
         */
        @SerializedName("count")
        @Expose
        private Integer count;
        /**
         * Among the three rank types, only MyRank has count_users.
         */
        @SerializedName("count_users")
        @Expose
        private Integer countUsers;
        /**
         * created_at is kept as the raw string from the JSON; it is not parsed into a date here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("id_user")
        @Expose
        private Integer idUser;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * rank_index is stored as sent; this class does not decide whether it counts from zero or
         * one.
         */
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        @SerializedName("result_score_total")
        @Expose
        private Integer resultScoreTotal;
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * A JSON value with a fraction, such as 12.5, cannot be read into this Integer and makes
         * Gson throw.
         */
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

    /**
     * Carries the same keys as MyRank except count and count_users.
     */
    public static class PreviousRank {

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

    /**
     * One element of the "ranks" list; it has count, like MyRank, but no count_users.
     */
    public static class Rank {

        @SerializedName("count")
        @Expose
        private Integer count;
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
