/*
 * Describes one shared document as a serializable bean with four plain fields: an id, a numeric
 * type, a title and the number of pages.
 */
package com.draritec.conference.domain;

import java.io.Serializable;

/**
 * A shared document: id, type, title and page count.
 */
public class DocBean implements Serializable{
	/**
	 * Fixed at 1, so serialized instances stay readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int docID;
	/**
	 * A plain int code, with no range checked here.
	 */
	private int type;
	private String title;
	private int pageCount;

	public int getDocID() {
		return docID;
	}
	public void setDocID(int docID) {
		this.docID = docID;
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
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
