/*
 * Pairs a data string and an answer string for a recent practice sync, set together by the
 * constructor and replaceable through setters.
 */
package com.belmevex.mytest.data.sync;

public class PracticeRecentlySyncJSONObject {
    private String jsonData, jsonAnswer;

    /**
     * Argument order is data, then answer; both are Strings, so swapping them at a call site
     * compiles silently.
     */
    public PracticeRecentlySyncJSONObject(String jsonData, String jsonAnswer) {
        super();
        this.jsonData = jsonData;
        this.jsonAnswer = jsonAnswer;
    }

    public String getJsonAnswer() {
        return jsonAnswer;
    }

    public void setJsonAnswer(String jsonAnswer) {
        this.jsonAnswer = jsonAnswer;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
