/*
 * Handles taps on the two mode buttons of ChooseModePopup, moves the check icon and closes the
 * popup; closing it also fires PopupDismissListener.
 */
package com.huawei.xs.component.meeting.biz;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ResourceIds;

/**
 * 模式点击监听器
 */
final class ModeClickListener implements View.OnClickListener {
	final ChooseModePopup menu;

	ModeClickListener(ChooseModePopup menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(View view) {
		// 按钮点击事件
		LogHelper.logDebug("debug", "click--->popClickListener");
		int id = view.getId();
		if (id == ResourceIds.btn_free_mode) { // 自由模式
			if (null != menu.freeCheck) {
				menu.freeCheck.setVisibility(View.VISIBLE);
				menu.chairCheck.setVisibility(View.INVISIBLE);
			}
			// Free mode is applied directly on the conference, while chair mode is only announced
			// to the listener.
			menu.helper.conference.setFreeMode();
			if (null != menu.popup && menu.popup.isShowing()) {
				menu.popup.dismiss();
			}
		} else if (id == ResourceIds.btn_chair_mode) { // 主席模式
			menu.helper.listener.onChairModeSelected();
			if (null != menu.chairCheck) {
				menu.chairCheck.setVisibility(View.VISIBLE);
				menu.freeCheck.setVisibility(View.INVISIBLE);
			}
			if (null != menu.popup && menu.popup.isShowing()) {
				menu.popup.dismiss();
			}
		}

	}

}
