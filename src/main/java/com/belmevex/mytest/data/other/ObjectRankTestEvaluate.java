/*
 * Maps a ranking response through Gson: "ranks" becomes a list of Rank entries, and "my_rank"
 * becomes the current user's own entry in the same shape. Each Rank carries counts, a creation
 * time string, a name, a rank index, a total score, a user id and a work time, and the class has
 * only getters.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectRankTestEvaluate {

    public static class Rank {

        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("count_users")
        @Expose
        private int count_users;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * rankIndex, user_id and workTime are boxed Integers that stay null when their keys are
         * missing, while count, count_users and resultScoreTotal fall back to 0. Unboxing a null
         * Integer into an int throws NullPointerException.
         */
        @SerializedName("rank_index")
        @Expose
        private Integer rankIndex;
        @SerializedName("result_score_total")
        @Expose
        private float resultScoreTotal;
        @SerializedName("user_id")
        @Expose
        private Integer user_id;
        @SerializedName("work_time")
        @Expose
        private Integer workTime;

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

    @SerializedName("my_rank")
    @Expose
    private Rank myRank;
    @SerializedName("ranks")
    @Expose
    private List<Rank> ranks = null;

    public Rank getMyRank() {
        return myRank;
    }

    public List<Rank> getRanks() {
        return ranks;
    }


}
