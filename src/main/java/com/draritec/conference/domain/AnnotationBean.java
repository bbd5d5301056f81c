/*
 * Carries one annotation on a document page: its document, page and annotation ids, drawing style,
 * an ordered point list and optional raw bytes, and it is serializable. The constructor fills
 * style defaults, setColor turns an integer colour into a "#rrggbb" string through changeColor,
 * and the point methods edit the list in place, so whatever list getPoints returns or setPoints
 * installs is shared with callers.
 */
package com.draritec.conference.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnnotationBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int checkType ;
	private int docID; 
	private int pageID;
	private int annotationID;
	private String annoPattern;
	private String color;
	private int filltype;
	private int width;
	private int height;
	private int lineWidth;
	private String linePattern;
	private String polygonPattern;
	private boolean isPainting;
	private boolean isWhiteBoard;
	private byte[] rawData;
	public boolean isWhiteBoard() {
		return isWhiteBoard;
	}
	
	/**
	 * Raw list whose elements getPoint and toString cast to Point, so anything else stored here
	 * fails with ClassCastException when it is read back.
	 */
	private List points = new ArrayList();
	private String paintType = "pen";
	public void setWhiteBoard(boolean isWhiteBoard) {
		this.isWhiteBoard = isWhiteBoard;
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
	public int getAnnotationID() {
		return annotationID;
	}
	public void setAnnotationID(int annotationID) {
		this.annotationID = annotationID;
	}
	public String getAnnoPattern() {
		return annoPattern;
	}
	public void setAnnoPattern(String annoPattern) {
		this.annoPattern = annoPattern;
	}
	public int getLineWidth() {
		return lineWidth;
	}
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}
	public String getColor() {
		return color;
	}
	/**
	 * Stores the converted string, so getColor returns the "#rrggbb" form and not the integer
	 * passed in.
	 */
	public void setColor(int rgb) {
		this.color = changeColor(rgb);
	}
	public int getFilltype() {
		return filltype;
	}
	public void setFilltype(int filltype) {
		this.filltype = filltype;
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
	public int getCheckType() {
		return checkType;
	}
	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}
	public String getLinePattern() {
		return linePattern;
	}
	public void setLinePattern(String linePattern) {
		this.linePattern = linePattern;
	}
	public String getPolygonPattern() {
		return polygonPattern;
	}
	public void setPolygonPattern(String polygonPattern) {
		this.polygonPattern = polygonPattern;
	}
	public List getPoints() {
		return points;
	}
	public void setPoints(List points) {
		this.points = points;
	}
	
	/**
	 * Inserts before the current last element, so the first point ever added stays at the tail:
	 * [A] plus B gives [B, A], then C gives [B, C, A].
	 */
	public void addPoint(Point point){
		if(points.size() == 0){
			points.add(point);
			return;
		}
		points.add(points.size()-1, point);
	}
	
	/**
	 * An index inside the list overwrites that slot; any index at or past the end appends instead,
	 * e.g. replacing index 5 in a three-point list adds a fourth point.
	 */
	public void replacePoint(int index ,Point point){
		if(index < points.size()){
			points.remove(index);
			points.add(index,point);
		}else
			points.add(point);
	}
	
	public Point getPoint(int i){
		return (Point)points.get(i);
	}
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("annoPattern:").append(annoPattern).append(",");
		sb.append("docID:").append(docID).append(",");
		sb.append("pageID:").append(pageID).append(",");
		sb.append("objID:").append(annotationID).append(",");
		sb.append("lineWidth:").append(lineWidth).append(",");
		sb.append("color:").append(color).append(",");
		sb.append("pointSize:").append(points.size()).append(",");
		// A single point is counted in pointSize, but coordinates are printed only when there are
		// two or more points.
		if(points.size() > 1){
			Iterator it = points.iterator();
			int i =0;
			while(it.hasNext()){
				Point point = (Point)it.next();
				sb.append("x" + i + ":").append(point.getX()).append(",");
				sb.append("y" + i + ":").append(point.getY()).append(",");
				i++;
			}
		}
		return sb.toString();
	}
	
	/**
	 * Every new bean starts with line width 1, "line" for the annotation, line and polygon
	 * patterns, the pen paint type and painting off; color stays null until setColor.
	 */
	public AnnotationBean(){
		annoPattern = "line";
		lineWidth = Integer.valueOf("1").intValue();
		linePattern = "line";
		polygonPattern = "line";
		isPainting = false;
		paintType = "pen";
	}


	// swaps the red and blue bytes and formats the result as "#rrggbb"
	public static String changeColor(int colorString){
		int value = 0;
		// Masking each byte drops any bits above bit 23; for 0x112233 this gives r=0x11, g=0x2200,
		// b=0x330000, so value is 0x332211 and the result is "#332211".
		int r = (colorString>>16)&0xFF;
       int g = ((colorString>>8)&0xFF)<<8;
       int b = (colorString&0xFF)<<16;
       value = r+g+b;
		// %06x keeps leading zeros: input 0x0000FF becomes 0xFF0000 and formats as "ff0000", while
		// 0x010000 becomes 0x000001 and formats as "000001".
		String StrsRt = String.format("%06x",value);
		return "#"+StrsRt;
	}


	public boolean isPainting() {
		return isPainting;
	}

	public void setPaint(boolean isPainting) {
		this.isPainting = isPainting;
	}
	public String getPaintType() {
		return paintType;
	}

	public void setPaintType(String paintType) {
		this.paintType = paintType;
	}
	public byte[] getRawData() {
		return rawData;
	}

	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}
}
