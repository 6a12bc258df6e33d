package com.belmevex.mytest.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user-settings and account endpoints (countPurchaseInsert, updateUserAccount): "Err"
 * is set when the request failed, otherwise "User" carries the statusCode (200 when the change was
 * stored).
 */
public class ErrMess {

    @SerializedName("Err")
    private Object err;
    @SerializedName("User")
    private User user;

    public Object getErr() {
        return err;
    }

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
