/*
 * Observer interface with one callback for each content kind coming into view: video, a document
 * or a shared desktop.
 */
package com.huawei.xs.component.meeting.widget;

public interface ShowViewListener {

	/**
	 * 视频显示
	 */
	public abstract void onVideoShown();

	/**
	 * 文档显示
	 */
	public abstract void onDocShown();

	/**
	 * 桌面共享显示
	 */
	public abstract void onDesktopShown();
}
