/*
 * Single question with its answer strings, an explanation and optional nested SubQuestion items.
 * The counts and correct-answer fields are boxed Integer, so each stays null until set, and
 * unboxing one that is still null throws. A single correctAnswer and a list of correct answers sit
 * side by side, and the class does not keep them consistent.
 */
package com.belmevex.mytest.data.my_model.model;

import java.util.ArrayList;

public class Question {
    private ArrayList<String> answers;
    /**
     * Null until set; unboxing it before then throws NullPointerException.
     */
    private Integer correctAnswer;
    private String explanation;
    private String question;
    private Integer numberOfAnswers;
    /**
     * Nested items, null until setSubQuestions is called; getSubQuestions returns this same list
     * object.
     */
    private ArrayList<SubQuestion> subQuestions;
    private Integer numberOfQuestions;
    /**
     * A user answer kept as a string, with accessors named getuAnswer and setuAnswer.
     */
    private String uAnswer;
    /**
     * Held separately from correctAnswer; setting one does not change the other.
     */
    private ArrayList<Integer> correctAnswerList;

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public ArrayList<Integer> getCorrectAnswerList() {
        return correctAnswerList;
    }

    public String getExplanation() {
        return explanation;
    }

    public Integer getNumberOfAnswers() {
        return numberOfAnswers;
    }

    public Integer getNumberOfQuestions() {
        return numberOfQuestions;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<SubQuestion> getSubQuestions() {
        return subQuestions;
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

    public void setCorrectAnswerList(ArrayList<Integer> correctAnswerList) {
        this.correctAnswerList = correctAnswerList;

    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;

    }

    public void setNumberOfAnswers(Integer numberOfAnswers) {
        this.numberOfAnswers = numberOfAnswers;

    }

    public void setNumberOfQuestions(Integer numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;

    }

    public void setQuestion(String question) {
        this.question = question;

    }

    public void setSubQuestions(ArrayList<SubQuestion> subQuestions) {
        this.subQuestions = subQuestions;

    }

    public void setuAnswer(String uAnswer) {
        this.uAnswer = uAnswer;

    }
}
