package com.belmevex.mytest.data.take_note;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for one note; the note sits under the "data" key, named as in the note list.
 */
public class DetailTakeNote {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("tag")
        private String tag;
        @SerializedName("status")
        private String status;
        @SerializedName("question_id")
        private int questionId;
        @SerializedName("user_id")
        private int userId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTag() {
            return tag;
        }

        public String getStatus() {
            return status;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
