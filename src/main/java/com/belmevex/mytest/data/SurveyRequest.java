package com.belmevex.mytest.data;

import java.util.List;

/**
 * The body of the after-purchase survey request.
 */
public class SurveyRequest {
    private List<SurveyAnswer> answers;

    public List<SurveyAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SurveyAnswer> answers) {
        this.answers = answers;
    }
}
