/*
 * Models a ranking response as Gson reads it. The outer object carries an error slot and an Event.
 * The Event groups one MyRank, a list of Rank entries and one PreviousRank. Each field is bound to
 * its JSON key through SerializedName, so a Java field can be renamed freely, but editing an
 * annotation string changes which key is read. The three rank types share the same seven keys:
 * MyRank adds count and count_users, Rank adds count only, and PreviousRank has neither.
 * OverviewObject reuses Rank and MyRank directly, so changes here reach it too.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Charts {
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Map for
     * an object, a List for an array, a Double for any number, or null when the key is missing or
     * null. Callers must check the runtime type before casting.
     */
    @SerializedName("Err")
    private Object err;
    @SerializedName("Event")
    private Event event;

    public Charts(Object err, Event event) {
        this.err = err;
        this.event = event;
    }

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
     * Any of these three fields is null when its key is absent, so callers check each one before
     * use.
     */
    public static class Event {
        @SerializedName("myRank")
        private MyRank myRank;
        /**
         * Holds one Rank per JSON array element, in array order; Gson leaves it null rather than
         * empty when the key is missing.
         */
        @SerializedName("ranks")
        private List<Rank> ranks;
        @SerializedName("previousRank")
        private PreviousRank previousRank;

        public Event(MyRank myRank, List<Rank> ranks, PreviousRank previousRank) {
            this.myRank = myRank;
            this.ranks = ranks;
            this.previousRank = previousRank;
        }

        public MyRank getMyRank() {
            return myRank;
        }

        public PreviousRank getPreviousRank() {
            return previousRank;
        }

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

    /**
     * workTime, resultScoreTotal, createdAt, rankIndex and countUsers have no setters here, so
     * they are filled only through the constructor or by Gson, which writes fields directly rather
     * than calling setters.
     */
    public static class MyRank {
        @SerializedName("id_user")
        private Integer idUser;
        @SerializedName("name")
        private String name;
        @SerializedName("work_time")
        private Integer workTime;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("score")
        private Integer score;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("rank_index")
        private Integer rankIndex;
        /**
         * count and count_users are separate keys held as Integer wrappers, so either stays null
         * when the server omits it; unboxing one into an int without a check throws
         * NullPointerException.
         */
        @SerializedName("count")
        private Integer count;
        @SerializedName("count_users")
        private Integer countUsers;

        /**
         * Arguments follow the field order above; swapping two adjacent Integers, such as score
         * and rankIndex, compiles silently because they share a type.
         */
        public MyRank(Integer idUser, String name, Integer workTime, Integer resultScoreTotal, Integer score, String createdAt, Integer rankIndex, Integer count, Integer countUsers) {
            this.idUser = idUser;
            this.name = name;
            this.workTime = workTime;
            this.resultScoreTotal = resultScoreTotal;
            this.score = score;
            this.createdAt = createdAt;
            this.rankIndex = rankIndex;
            this.count = count;
            this.countUsers = countUsers;
        }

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

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setIdUser(Integer idUser) {
            this.idUser = idUser;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(Integer score) {
            this.score = score;
        }
    }

    /**
     * Has no declared constructor, so only the implicit no-argument one or Gson builds it. Unlike
     * MyRank, every field here has both a getter and a setter.
     */
    public static class PreviousRank {
        @SerializedName("id_user")
        private Integer idUser;
        @SerializedName("name")
        private String name;
        @SerializedName("work_time")
        private Integer workTime;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("score")
        private Integer score;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("rank_index")
        private Integer rankIndex;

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
     * The eight-argument constructor is the only one declared, which removes the implicit
     * no-argument constructor; code that builds a Rank by hand must supply every value, passing
     * null for unknown Integers.
     */
    public static class Rank {
        @SerializedName("id_user")
        private Integer idUser;
        @SerializedName("name")
        private String name;
        @SerializedName("work_time")
        private Integer workTime;
        @SerializedName("result_score_total")
        private Integer resultScoreTotal;
        @SerializedName("score")
        private Integer score;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("rank_index")
        private Integer rankIndex;
        @SerializedName("count")
        private Integer count;

        public Rank(Integer idUser, String name, Integer workTime, Integer resultScoreTotal, Integer score, String createdAt, Integer rankIndex, Integer count) {
            this.idUser = idUser;
            this.name = name;
            this.workTime = workTime;
            this.resultScoreTotal = resultScoreTotal;
            this.score = score;
            this.createdAt = createdAt;
            this.rankIndex = rankIndex;
            this.count = count;
        }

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
