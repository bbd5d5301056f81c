/*
 * Models one document page: its ids, size, byte length, a decoded Bitmap, raw bytes and the set of
 * AnnotationBeans drawn on it. The Bitmap is transient, so a deserialized page has null data until
 * setData is called again; raw bytes are read and written through getRawDate and setRawDate.
 */
package com.draritec.conference.domain;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PageBean  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int id = 0;
	private boolean isWhiteBoard = false;
	
	public boolean isWhiteBoard() {
		return isWhiteBoard;
	}
	public void setWhiteBoard(boolean isWhiteBoard) {
		this.isWhiteBoard = isWhiteBoard;
	}
	private int docID;
	private int pageID;

	private transient Bitmap data;
	private byte[] rawData;
	private int width;
	private int height;
	private int length;
	/**
	 * AnnotationBean defines no equals or hashCode, so the set holds beans by identity and two
	 * beans with the same annotationID can both be present.
	 */
	private Set annotations = new HashSet();
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getDocID() {
		return docID;
	}
	public void setDocID(int docID) {
		this.docID = docID;
	}
	public int getPageID() {
		return pageID;
	}
	public void setPageID(int pageID) {
		this.pageID = pageID;
	}
	public Bitmap getData() {
		return data;
	}
	public void setData(Bitmap data) {
		this.data = data;
	}
	public byte[] getRawDate() {
		return rawData;
	}
	public void setRawDate(byte[] data) {
		this.rawData = data;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public Set getAnnotations() {
		return annotations;
	}
	public void addAnnotation(AnnotationBean annotation){
		annotations.add(annotation);
	}
	public void removeAnnotation(AnnotationBean annotation){
		// Removes every bean whose annotationID matches, not only the argument object; removal
		// goes through the iterator so the set is not modified behind it.
		for(Iterator i = annotations.iterator(); i.hasNext();){
			AnnotationBean bean = (AnnotationBean)i.next();
			if(bean.getAnnotationID() == annotation.getAnnotationID()){
				i.remove();
			}
		}
	}
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("pageId:"+this.pageID+",");
		sb.append("docId"+this.docID+",");
		sb.append("pageWidth:"+this.width+",");
		sb.append("pageHeight:"+this.height);
		return sb.toString();
		
	}
	
}
