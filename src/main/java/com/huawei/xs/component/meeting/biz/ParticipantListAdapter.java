/*
 * Supplies participant rows to the ListView in ChooseModePopup's participant menu from a private
 * copy of the list given to setParticipants. Each row shows the participant's number, trimmed at
 * the @ when the number matches the address pattern, and the display name. Row views are reused
 * through ParticipantViewHolder.
 */
package com.huawei.xs.component.meeting.biz;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 与会者列表适配器 BIZ_AttendParticipantsControlHelp
 */
final class ParticipantListAdapter extends BaseAdapter {
	/**
	 * 与会者控制帮助类
	 */
	final BIZ_AttendParticipantsControlHelp helper;
	/**
	 * 与会者列表
	 */
	private List participants;

	/**
	 * 构造函数。
	 *@param help 与会者控制帮助类
	 */
	ParticipantListAdapter(BIZ_AttendParticipantsControlHelp help) {
		this.helper = help;
	}

	/**
	 * Copies the items into the adapter's own list, so later changes to the caller's list do not
	 * show; null leaves the list empty.
	 */
	public final void setParticipants(List value) {
		if (participants == null) {
			participants = new ArrayList();
		} else {
			participants.clear();
		}

		if (value != null) {
			participants.addAll(value);
		}

	}

	public final List getParticipants() {
		return participants;
	}

	/**
	 * setParticipants must run before the list is attached, since participants stays null until
	 * then.
	 */
	@Override
	public final int getCount() {
		return participants.size();
	}

	@Override
	public final Object getItem(int position) {
		return participants.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Rows have no stable ids; every position reports 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ParticipantViewHolder holder;
		// A row is inflated only when the ListView has none to recycle; recycled rows carry their
		// holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(helper.context).inflate(
					LayoutResources.meeting_dialog_004_chair_choose_participants_item, null);
			holder = new ParticipantViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(ResourceIds.tv_name);
			holder.numView = (TextView) convertView
					.findViewById(ResourceIds.tv_num);
			convertView.setTag(holder);
		} else {
			holder = (ParticipantViewHolder) convertView.getTag();
		}

		String showstr = null;
		String number = ((MeetingParticipant) participants.get(position)).getNumber();
		if (Pattern.matches("(.*)@(.*).cn", number)) {
			showstr = number.substring(0, number.indexOf("@"));

		} else {
			showstr = number;
		}
		// nameView receives the number text and numView the display name.
		holder.nameView.setText(showstr);
		holder.numView.setText(((MeetingParticipant) participants.get(position)).getDisplayName());
		return convertView;
	}
}
