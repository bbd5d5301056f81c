/*
 * Handles taps in the participant menu. Row 0 is the random-mode header; every other row maps to
 * the adapter item one position earlier. The popup closes after any tap.
 */
package com.huawei.xs.component.meeting.biz;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;

import java.util.List;

/**
 * 弹出框列表项点击监听器
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseModePopup menu;

	PopupItemClickListener(ChooseModePopup menu) {
		this.menu = menu;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long viewid) {

		if (position == 0) {
			// 随机模式
			List list = menu.adapter.getParticipants();
			// A missing or empty list is only logged, and the popup still closes.
			if (null != list && list.size() != 0) {
				menu.helper.setVideoMixPickMode(list);
			} else {
				LogHelper.logDebug("parthelp",
						"part--->setVideoMixPickMode----list is null");
			}
		} else {
			// 选中与会者
			MeetingParticipant part = (MeetingParticipant) menu.adapter
					.getItem(position - 1);
			menu.helper.listener.onParticipantSelected(part);

		}
		if (null != menu.popup && menu.popup.isShowing()) {
			menu.popup.dismiss();
		}
	}
}
