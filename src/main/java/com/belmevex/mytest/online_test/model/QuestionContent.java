/*
 * Holds one question item: text, image, answer choices, explanation strings, the chosen and
 * correct answer indexes, and id, kind and part-position tags. All are plain stored values.
 */
package com.belmevex.mytest.online_test.model;

import com.belmevex.mytest.new_jlpt.model.ExplainAll;

import java.util.List;

public class QuestionContent{

	private List<String> answers;

	private String explain;

	private String number;

	private String image;

	private String question;

	/**
	 * ExplainAll comes from the new_jlpt model package, not the nested class of
	 * TestOnlineJSONObject.
	 */
	private ExplainAll explainAll;

	private int id, posPart;

	/**
	 * chooseAnswer is a primitive, so it reads 0 before setChooseAnswer is called.
	 */
	private int chooseAnswer;

	/**
	 * correctAnswer is a boxed Integer that may be null. Comparing it with chooseAnswer through ==
	 * unboxes it and throws NullPointerException when it is null.
	 */
	private Integer correctAnswer;

	private String kind;

	public List<String> getAnswers(){
		return this.answers;
	}

	public int getChooseAnswer() {
		return chooseAnswer;
	}

	public Integer getCorrectAnswer() {
		return correctAnswer;
	}

	public String getExplain(){
		return this.explain;
	}

	public ExplainAll getExplainAll(){
		return this.explainAll;
	}

	public int getId() {
		return id;
	}

	public String getImage(){
		return this.image;
	}

	public String getKind() {
		return kind;
	}

	public String getNumber(){
		return this.number;
	}

	public int getPosPart() {
		return posPart;
	}

	public String getQuestion(){
		return this.question;
	}

	public void setAnswers(List<String> answers){
		this.answers = answers;
	}

	public void setChooseAnswer(int chooseAnswer) {
		this.chooseAnswer = chooseAnswer;
	}

	public void setCorrectAnswer(Integer correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public void setExplain(String explain){
		this.explain = explain;
	}

	public void setExplainAll(ExplainAll explainAll){
		this.explainAll = explainAll;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setNumber(String number){
		this.number = number;
	}

	public void setPosPart(int posPart) {
		this.posPart = posPart;
	}

	public void setQuestion(String question){
		this.question = question;
	}
}
