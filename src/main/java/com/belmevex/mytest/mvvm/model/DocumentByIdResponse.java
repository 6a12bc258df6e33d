/*
 * Gson wrapper for a single-document reply: a message string plus the Document under "data". Data
 * is null when that key is absent or null.
 */
package com.belmevex.mytest.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class DocumentByIdResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Document data;

    public Document getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Document data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
