/*
 * Carries one question group: id, kind, title, level, correct answers as longs, optional scores, a
 * General block and its QuestionContent items, all through plain accessors.
 */
package com.belmevex.mytest.online_test.model;

import com.belmevex.mytest.new_jlpt.model.General;

import java.util.List;

public class Question{

	private int id;

	private String kind;

	/**
	 * correct_answers holds Long values. Comparing them with int indexes needs an explicit
	 * conversion, and Long.equals against an Integer is false even for the same number.
	 */
	private List<Long> correct_answers;

	private long level;

	/**
	 * General here is the type from the new_jlpt model package, not the nested General of
	 * TestOnlineJSONObject.
	 */
	private General general;

	private List<QuestionContent> content;

	private String title;

	/**
	 * scores stays null until setScores is called, so readers must handle null.
	 */
	private List<Integer> scores = null;

	public List<QuestionContent> getContent(){
		return this.content;
	}

	public List<Long> getCorrectAnswers(){
		return this.correct_answers;
	}

	public General getGeneral(){
		return this.general;
	}

	public int getID(){
		return id;
	}

	public String getKind(){
		return this.kind;
	}

	public long getLevel(){
		return this.level;
	}

	public List<Integer> getScores() {
		return scores;
	}

	public String getTitle(){
		return this.title;
	}

	public void setContent(List<QuestionContent> content){
		this.content = content;
	}

	public void setCorrectAnswers(List<Long> correctAnswers){
		this.correct_answers = correctAnswers;
	}

	public void setGeneral(General general){
		this.general = general;
	}

	public void setID(int id){
		this.id = id;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setLevel(long level){
		this.level = level;
	}

	public void setScores(List<Integer> scores) {
		this.scores = scores;
	}

	public void setTitle(String title){
		this.title = title;
	}
}
