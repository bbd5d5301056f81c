/*
 * Serializable pair of a choice's description text and a checked flag; the flag starts false and
 * the getter unboxes it to a primitive boolean.
 */
package com.draritec.conference.domain;

import java.io.Serializable;

public class ChoiceItemBean implements Serializable{
	
	private static final long serialVersionUID = -7146925861613025830L;
	String description;
	Boolean isChecked = false;
	
	public boolean getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(boolean b) {
		this.isChecked = b;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String b) {
		this.description = b;
	}
}
