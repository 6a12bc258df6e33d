/*
 * Mutable holder pairing two strings, jsonData and jsonAnswer, which the constructor or setters
 * store and the getters return unchanged; neither is parsed or checked, so either may be null.
 */
package com.belmevex.mytest.model.sync;

public class PracticeRecentlySyncJSONObject {
    private String jsonData;
    private String jsonAnswer;

    public PracticeRecentlySyncJSONObject(String jsonData, String jsonAnswer) {
        this.jsonData = jsonData;
        this.jsonAnswer = jsonAnswer;
    }

    public String getJsonAnswer() {
        return jsonAnswer;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonAnswer(String jsonAnswer) {
        this.jsonAnswer = jsonAnswer;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
