/*
 * Popup item handler that closes the meeting-type popup and shows the chosen label as the title.
 * It sets meetingTypeIndex to 1 when that label equals videoMeetingLabel and to 0 otherwise.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.PopupItemClickListener;

/**
 * 会议类型选择
 */
 final class InstantMeetingTypeSelectListener implements PopupItemClickListener {
	final ACT_UCMeetingInstantMeeting activity;

	InstantMeetingTypeSelectListener(ACT_UCMeetingInstantMeeting parent) {
		this.activity = parent;
	}

	/**
	 * 即时会议类型选择
	 */
	@Override
	public final void onItemClick(int position) {
		activity.meetingTypePopup.dismiss();
		activity.titleBar.setTitle((String) activity.meetingTypes.get(position));
		activity.meetingTypeIndex = activity.videoMeetingLabel.equals(activity.meetingTypes.get(position)) ? 1
				: 0;
	}
}
