package com.belmevex.mytest.data.my_model.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the account endpoints (countPurchaseInsert, updateUserAccount): {"User": {"statusCode":
 * 200, "message": "..."}}. A statusCode of 200 means the change was stored.
 */
public class Message {

    @SerializedName("User")
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        @SerializedName("statusCode")
        private Integer statusCode;
        @SerializedName("message")
        private String message;

        public Integer getStatusCode() {
            return statusCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
