/*
 * Serializable description of a vote: its id, owning user, title, time limit settings, disclose
 * flag and question list. All fields are plain values set by callers, and nothing here checks them
 * against each other.
 */
package com.draritec.conference.domain;

import java.io.Serializable;
import java.util.List;

public class VoteBean  implements Serializable{

	private static final long serialVersionUID = 7157694204005299480L;
	private int id;
	private int userId;
	private boolean remainTime;
	private long timeLimit;
	private boolean disClose;
	private String title;
	/**
	 * Stored separately from questions and never derived from it, so it can disagree with
	 * questions.size() unless the caller keeps them in step.
	 */
	private int questionCounts;
	/**
	 * Null until setQuestions is called.
	 */
	private List questions;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public boolean isRemainTime() {
		return remainTime;
	}
	public void setRemainTime(boolean remainTime) {
		this.remainTime = remainTime;
	}
	
	public long getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(long timeLimit) {
		this.timeLimit = timeLimit;
	}
	public boolean isDisClose() {
		return disClose;
	}
	public void setDisClose(boolean disClose) {
		this.disClose = disClose;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getQuestionCounts() {
		return questionCounts;
	}
	public void setQuestionCounts(int questionCounts) {
		this.questionCounts = questionCounts;
	}
	public List getQuestions() {
		return questions;
	}
	public void setQuestions(List questions) {
		this.questions = questions;
	}

	

}
