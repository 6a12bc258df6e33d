/*
 * Nested question under a Question, holding its own answer strings, correct answer, explanation
 * and user answers. It stores the user's answer two ways, as an Integer and as a String, and the
 * two fields are set independently.
 */
package com.belmevex.mytest.data.my_model.model;

import java.util.ArrayList;

public class SubQuestion {
    private ArrayList<String> answers;
    private Integer correctAnswer;
    private String explanation;
    private String question;
    /**
     * Boxed, so it is null until setUserAnswer is called, and unboxing it earlier throws.
     */
    private Integer userAnswer;
    /**
     * Separate from userAnswer; the class does not keep the two in step.
     */
    private String uAnswer;

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getUserAnswer() {
        return userAnswer;
    }

    public String getuAnswer() {
        return uAnswer;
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

    public void setUserAnswer(Integer userAnswer) {
        this.userAnswer = userAnswer;

    }

    public void setuAnswer(String uAnswer) {
        this.uAnswer = uAnswer;
    }


}
