/*
 * Describes one part of a test: its name, time value, minimum and maximum score, the PartContent
 * groups inside it and a point counter. Values are held through plain accessors with no range
 * checks.
 */
package com.belmevex.mytest.online_test.model;

import java.util.List;

public class PartNew{

	private long time;

	private long min_score;

	private long max_score;

	private String name;

	private List<PartContent> content;

	/**
	 * point starts at 0, so getPoint returns 0 before any setPoint call.
	 */
	private int point = 0;

	public List<PartContent> getContent(){
		return this.content;
	}

	public long getMaxScore(){
		return this.max_score;
	}

	public long getMinScore(){
		return this.min_score;
	}

	public String getName(){
		return this.name;
	}

	public int getPoint() {
		return point;
	}

	public long getTime(){
		return this.time;
	}

	public void setContent(List<PartContent> content){
		this.content = content;
	}

	public void setMaxScore(long maxScore){
		this.max_score = maxScore;
	}

	public void setMinScore(long minScore){
		this.min_score = minScore;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setTime(long time){
		this.time = time;
	}

}
