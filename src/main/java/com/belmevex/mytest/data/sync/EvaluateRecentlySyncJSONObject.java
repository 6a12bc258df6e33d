/*
 * Pairs two strings, jsonData and answerData, for a recent evaluation sync. The constructor sets
 * both, and the setters can replace either. The strings are neither parsed nor checked here.
 */
package com.belmevex.mytest.data.sync;

public class EvaluateRecentlySyncJSONObject {
    private String jsonData;
    private String answerData;

    public EvaluateRecentlySyncJSONObject(String jsonData, String answerData) {
        super();
        this.jsonData = jsonData;
        this.answerData = answerData;
    }

    public String getAnswerData() {
        return answerData;
    }

    public void setAnswerData(String answerData) {
        this.answerData = answerData;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
