package com.belmevex.mytest.data;

/**
 * One answer of the after-purchase survey: the text or the chosen option, and its type ("select"
 * for a listed option, "other" for the reader's own text).
 */
public class SurveyAnswer {
    private String answer;
    private String type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
