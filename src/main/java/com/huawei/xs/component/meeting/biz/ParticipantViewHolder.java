/*
 * Caches the two text views of one participant row so ParticipantListAdapter can refill a recycled
 * row without looking them up again.
 */
package com.huawei.xs.component.meeting.biz;

import android.widget.TextView;

/**
 * 与会者视图类
 *BIZ_AttendParticipantsControlHelp
 */
final class ParticipantViewHolder {
	final ParticipantListAdapter adapter;
	/**
	 * 姓名视图
	 */
	TextView nameView;
	/**
	 * 号码视图
	 */
	TextView numView;

	ParticipantViewHolder(ParticipantListAdapter owner) {
		this.adapter = owner;
	}

}
