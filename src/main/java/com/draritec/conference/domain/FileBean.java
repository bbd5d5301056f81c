/*
 * Describes one file offered in the conference as a mutable bean: its name, date text, sender
 * name, file id, size and the sender's user id.
 */
package com.draritec.conference.domain;

/**
 * A file offered in the conference: name, date, sender and size.
 */
public class FileBean {
	private String name;
	/**
	 * Kept as text, and no format is enforced here.
	 */
	private String date;
	private String from;
	private int fileId;
	/**
	 * An int, so sizes above Integer.MAX_VALUE cannot be held.
	 */
	private int size;
	private int userId;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public int getFileId() {
		return fileId;
	}
	public void setFileId(int fileId) {
		this.fileId = fileId;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
