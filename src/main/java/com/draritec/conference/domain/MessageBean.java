/*
 * Describes one chat message as a serializable bean: sender id and name, addressee id, text,
 * public flag and date text.
 */
package com.draritec.conference.domain;

import java.io.Serializable;

/**
 * One chat message of the conference, public or to one user.
 */
public class MessageBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int senderId;
	private int toUserId;
	private String senderName;
	private String message;
	/**
	 * Exposed through getPublic/setPublic rather than isPublic, so bean tools see the property as
	 * "public".
	 */
	private boolean isPublic;
	/**
	 * Kept as text, and no format is enforced here.
	 */
	private String date;

	public int getSenderId() {
		return senderId;
	}
	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}
	public int getToUserId() {
		return toUserId;
	}
	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}
	public String getSenderName() {
		return senderName;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean getPublic() {
		return isPublic;
	}
	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
