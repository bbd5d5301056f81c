/*
 * Describes one vote question as a serializable bean: id, type code, title, a count, the answer
 * text and the list of choice items.
 */
package com.draritec.conference.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a vote, with its choices and the answer given.
 */
public class QuestionBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int id;
	private int type;
	private String title;
	private int count;
	private String answer;
	/**
	 * Serializing a question also serializes this list and each choice item, so it fails with
	 * NotSerializableException unless both the list and ChoiceItemBean are serializable.
	 */
	private List<ChoiceItemBean> choiceItems;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public List<ChoiceItemBean> getChoiceItems() {
		return choiceItems;
	}
	public void setChoiceItems(List<ChoiceItemBean> choiceItems) {
		this.choiceItems = choiceItems;
	}
}
