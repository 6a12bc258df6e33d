/*
 * Mutable holder pairing two strings, jsonData and answerData, which the constructor or setters
 * store and the getters return unchanged; nothing here parses or checks them, so either may be
 * null.
 */
package com.belmevex.mytest.model.sync;

public class EvaluateRecentlySyncJSONObject {
    private String jsonData;
    private String answerData;

    public EvaluateRecentlySyncJSONObject(String jsonData, String answerData) {
        this.jsonData = jsonData;
        this.answerData = answerData;
    }

    public String getAnswerData() {
        return answerData;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setAnswerData(String answerData) {
        this.answerData = answerData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
