/*
 * Maps a JSON response with top-level keys "Err" and "Event" through Gson, using @SerializedName
 * to bind each snake_case or capitalised key to a camelCase field. Event groups three parts: the
 * caller's own entry (MyRank), a list of entries (Rank) and a single earlier entry (PreviousRank).
 * The three entry classes share the keys id_user, name, work_time, result_score_total, score,
 * created_at and rank_index. MyRank adds count and count_users, and Rank adds count. Every @Expose
 * field is kept when the Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper; Gson fills the fields by reflection, so the constructor below is only for
 * building instances in code.
 */
public class Charts {

    /**
     * Declared as Object, so Gson keeps whatever "Err" holds in its generic form: null, a String,
     * a Double, a Boolean, a List or a map for a JSON object.
     */
    @SerializedName("Err")
    @Expose
    private Object err;
    @SerializedName("Event")
    @Expose
    private Event event;

    /**
     * Takes err first and event second, matching the field order.
     */
    public Charts(Object err, Event event){
        super();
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
     * Body of the "Event" key. Any of its three parts stays null when its key is missing from the
     * JSON or is null.
     */
    public static class Event {

        @SerializedName("myRank")
        @Expose
        private MyRank myRank;
        /**
         * Stays null rather than empty when "ranks" is absent, so iterate only after a null check.
         */
        @SerializedName("ranks")
        @Expose
        private List<Rank> ranks;
        /**
         * Separate type from Rank, with no count field, so its entry cannot be put in the ranks
         * list without converting it.
         */
        @SerializedName("previousRank")
        @Expose
        private PreviousRank previousRank;

        public Event(MyRank myRank, List<Rank> ranks, PreviousRank previousRank){
            super();
            this.myRank= myRank;
            this.ranks= ranks;
            this.previousRank= previousRank;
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
     * Entry type for the "myRank" key. It carries every key Rank has plus count_users.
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
        /**
         * Boxed like every number here: a missing key leaves null, and unboxing that into an int
         * throws NullPointerException.
         */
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
         * Only MyRank maps count_users; Rank and PreviousRank have no such field.
         */
        @SerializedName("count_users")
        @Expose
        private Integer countUsers;

        /**
         * Nine positional arguments, seven of them Integer. Swapping two, for example score and
         * rankIndex, still compiles, so keep the call sites in this order.
         */
        public MyRank(Integer idUser, String name, Integer workTime, Integer resultScoreTotal, Integer score, String createdAt, Integer rankIndex, Integer count, Integer countUsers) {
            super();
            this.idUser = idUser;
            this.name = name;
            this.workTime= workTime;
            this.resultScoreTotal= resultScoreTotal;
            this.score= score;
            this.createdAt= createdAt;
            this.rankIndex= rankIndex;
            this.count= count;
            this.countUsers= countUsers;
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
     * Declares no constructor, so Java supplies the no-argument one. Instances are built empty and
     * filled through Gson or the setters.
     */
    public static class PreviousRank {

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
     * Element type of the ranks list. It has the same keys as MyRank except count_users.
     */
    public static class Rank {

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
        /**
         * Unlike PreviousRank, Rank maps the count key, so it is null only when the JSON omits it.
         */
        @SerializedName("count")
        @Expose
        private Integer count;

        /**
         * Eight positional arguments in field order, ending with count. A call written for
         * MyRank's constructor would need its last argument, countUsers, dropped.
         */
        public Rank(Integer idUser, String name, Integer workTime, Integer resultScoreTotal, Integer score, String createdAt, Integer rankIndex, Integer count) {
            super();
            this.idUser = idUser;
            this.name = name;
            this.workTime= workTime;
            this.resultScoreTotal= resultScoreTotal;
            this.score= score;
            this.createdAt= createdAt;
            this.rankIndex= rankIndex;
            this.count= count;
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
