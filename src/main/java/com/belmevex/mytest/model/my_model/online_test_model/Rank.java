package com.belmevex.mytest.model.my_model.online_test_model;

import sn.b_2;

public class Rank {

    @b_2("Err")
    private Object err;

    @b_2("Event")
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
     * A different class from ResultOnlineTest.Event despite the shared name; it holds only myRank.
     */
    public static class Event {

        @b_2("myRank")
        private MyRank myRank;

        public MyRank getMyRank() {
            return myRank;
        }

        public void setMyRank(MyRank myRank) {
            this.myRank = myRank;
        }
    }

    /**
     * Every numeric field is Integer, so any of them may be null and must be checked before
     * unboxing or arithmetic.
     */
    public static class MyRank {

        @b_2("count")
        private Integer count;
        @b_2("count_users")
        private Integer countUsers;
        /**
         * Kept as the raw string; nothing here parses it.
         */
        @b_2("created_at")
        private String createdAt;
        @b_2("id_user")
        private Integer idUser;
        @b_2("name")
        private String name;
        @b_2("rank_index")
        private Integer rankIndex;
        @b_2("result_score_total")
        private Integer resultScoreTotal;
        @b_2("score")
        private Integer score;
        @b_2("work_time")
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
