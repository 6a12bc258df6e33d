/*
 * Holds one question as a flat, mutable bean with no logic. Setters store each value and getters
 * return it unchanged, so a caller fills the object field by field and reads it back later. Its
 * image, question text, explanation, answer and correct-answer fields mirror those of
 * TestOnlineJSONObject.ContentQuestion, and id, number, posPart and kind sit alongside them.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import com.belmevex.mytest.data.PracticeJSONObject.ExplainAll;

import java.util.List;

public class QuestionContent {

  private int id;
  private String number;
  private int posPart;
  /**
   * A primitive, so a fresh instance reads 0 here until setChooseAnswer is called, and nothing in
   * this class tells that 0 apart from a real choice.
   */
  private int chooseAnswer;
  private String kind;
  private String image;
  private String question;
  private String explain;
  /**
   * This ExplainAll is PracticeJSONObject's, not TestOnlineJSONObject.ExplainAll, so values
   * taken from a ContentQuestion need converting first.
   */
  private ExplainAll explainAll;
  private List<String> answers;
  /**
   * Boxed, unlike chooseAnswer, so it stays null until it is set, and unboxing it into an int
   * while null throws NullPointerException.
   */
  private Integer correctAnswer;

  public List<String> getAnswers() {
    return answers;
  }

  public int getChooseAnswer() {
    return chooseAnswer;
  }

  public Integer getCorrectAnswer() {
    return correctAnswer;
  }

  public String getExplain() {
    return explain;
  }

  public ExplainAll getExplainAll() {
    return explainAll;
  }

  public int getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getKind() {
    return kind;
  }

  public String getNumber() {
    return number;
  }

  public int getPosPart() {
    return posPart;
  }

  public String getQuestion() {
    return question;
  }

  public void setAnswers(List<String> answers) {
    this.answers = answers;
  }

  public void setChooseAnswer(int chooseAnswer) {
    this.chooseAnswer = chooseAnswer;
  }

  public void setCorrectAnswer(Integer correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  public void setExplain(String explain) {
    this.explain = explain;
  }

  public void setExplainAll(ExplainAll explainAll) {
    this.explainAll = explainAll;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setPosPart(int posPart) {
    this.posPart = posPart;
  }

  public void setQuestion(String question) {
    this.question = question;
  }
}
