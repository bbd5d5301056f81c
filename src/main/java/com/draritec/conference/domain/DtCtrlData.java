package com.draritec.conference.domain;

/**
 * One remote-control event of a desktop share: position, click flag and double click.
 */
public class DtCtrlData {
	private int x;
	private int y;
	private int clickFlag;
	private boolean doubleClick;

	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getClickFlag() {
		return clickFlag;
	}
	public void setClickFlag(int clickFlag) {
		this.clickFlag = clickFlag;
	}
	public boolean isDoubleClick() {
		return doubleClick;
	}
	public void setDoubleClick(boolean doubleClick) {
		this.doubleClick = doubleClick;
	}
}
