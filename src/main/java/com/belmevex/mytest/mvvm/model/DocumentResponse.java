package com.belmevex.mytest.mvvm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a page of documents (GET document). data is null when the "data" key is absent.
 */
public class DocumentResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Document> data;

    public List<Document> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Document> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
