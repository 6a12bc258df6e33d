/*
 * Holds one nested question: its text, explanation, answer choices, a correct answer and the
 * user's answer, which can be kept both as the uAnswer string and as the userAnswer Integer.
 */
package com.belmevex.mytest.model.my_model.model;

import java.util.ArrayList;

public class SubQuestion {
    private String explanation;
    private String question;
    private String uAnswer;
    private ArrayList<String> answers;
    private Integer correctAnswer;
    /**
     * This field is null until setUserAnswer runs, and nothing links it to uAnswer, so setting one
     * leaves the other unchanged.
     */
    private Integer userAnswer;

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getQuestion() {
        return question;
    }

    public String getuAnswer() {
        return uAnswer;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public void setCorrectAnswer(Integer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(Integer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setuAnswer(String uAnswer) {
        this.uAnswer = uAnswer;
    }
}
