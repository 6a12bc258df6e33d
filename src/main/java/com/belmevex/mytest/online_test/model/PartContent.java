/*
 * Groups a kind string with the list of Question objects under it; both start null and are reached
 * only through plain accessors.
 */
package com.belmevex.mytest.online_test.model;

import java.util.List;

public class PartContent{

	private String kind;

	private List<Question> Questions;

	public String getKind(){
		return this.kind;
	}

	public List<Question> getQuestions(){
		return this.Questions;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setQuestions(List<Question> questions){
		this.Questions = questions;
	}

}
