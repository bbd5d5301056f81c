/*
 * Holds a meeting's key, title, description and participant list as set by the constructor. A null
 * or empty title or description comes back as an empty string, while the key and participants are
 * returned as stored.
 */
package com.huawei.xs.component.meeting.api;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 会议的具体信息
 */
public final class MeetingDetail {

	private String key;
	private String title;
	private String description;

	private ArrayList participants;

	protected MeetingDetail() {
	}

	public MeetingDetail(String key, String title, String description,
	        ArrayList participants) {
		this.key = key;
		this.title = title;
		this.description = description;
		this.participants = participants;
	}

	public final String getKey() {
		return key;
	}

	public final String getTitle() {
		return TextUtils.isEmpty(title) ? "" : title;
	}

	public final String getDescription() {
		return TextUtils.isEmpty(description) ? "" : description;
	}

	public final ArrayList getParticipants() {
		return participants;
	}
}
