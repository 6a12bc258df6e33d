/*
 * Gson model for a ranking response. my_rank holds the current user's entry and ranks holds the
 * full list, and both use the same Rank type. There are only getters, so values come from
 * deserialization alone.
 */
package com.belmevex.mytest.model.other;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ObjectRankTestEvaluate {

    @SerializedName("my_rank")
    private Rank myRank;
    @SerializedName("ranks")
    private List<Rank> ranks = null;

    public Rank getMyRank() {
        return myRank;
    }

    public List<Rank> getRanks() {
        return ranks;
    }

    public static class Rank {
        /**
         * The primitive fields (count, count_users, resultScoreTotal) read 0 when their key is
         * missing. The Integer fields (workTime, rankIndex, user_id) read null in that case, so
         * only the boxed ones need null checks.
         */
        @SerializedName("count")
        private int count;
        @SerializedName("work_time")
        private Integer workTime;
        @SerializedName("count_users")
        private int count_users;
        @SerializedName("rank_index")
        private Integer rankIndex;
        @SerializedName("user_id")
        private Integer user_id;
        @SerializedName("name")
        private String name;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("result_score_total")
        private float resultScoreTotal;

        public int getCount() {
            return count;
        }

        public int getCount_users() {
            return count_users;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getName() {
            return name;
        }

        public Integer getRankIndex() {
            return rankIndex;
        }

        public float getResultScoreTotal() {
            return resultScoreTotal;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public Integer getWorkTime() {
            return workTime;
        }
    }
}
