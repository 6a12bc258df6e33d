/*
 * Holds one question with its text, explanation, answer choices and the user's answer as a string,
 * plus nested SubQuestion items. The correct answer can be held as a single Integer in
 * correctAnswer or as a list in correctAnswerList; nothing here keeps the two in step, so callers
 * decide which one applies.
 */
package com.belmevex.mytest.model.my_model.model;

import java.util.ArrayList;

public class Question {
    private String explanation;
    private String question;
    private String uAnswer;
    private ArrayList<String> answers;
    /**
     * This Integer, like numberOfQuestions and numberOfAnswers, stays null until set, so reading
     * it into an int before a setter runs throws NullPointerException.
     */
    private Integer correctAnswer;
    private ArrayList<Integer> correctAnswerList;
    /**
     * Each SubQuestion has its own answers and correctAnswer, separate from this question's.
     */
    private ArrayList<SubQuestion> subQuestions;
    private Integer numberOfQuestions;
    private Integer numberOfAnswers;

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

    public ArrayList<SubQuestion> getSubQuestions() {
        return subQuestions;
    }

    public Integer getNumberOfQuestions() {
        return numberOfQuestions;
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

    public void setSubQuestions(ArrayList<SubQuestion> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setNumberOfQuestions(Integer numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public void setuAnswer(String uAnswer) {
        this.uAnswer = uAnswer;
    }

    public ArrayList<Integer> getCorrectAnswerList() {
        return correctAnswerList;
    }

    public Integer getNumberOfAnswers() {
        return numberOfAnswers;
    }

    public void setNumberOfAnswers(Integer numberOfAnswers) {
        this.numberOfAnswers = numberOfAnswers;
    }

    public void setCorrectAnswerList(ArrayList<Integer> correctAnswerList) {
        this.correctAnswerList = correctAnswerList;
    }
}
