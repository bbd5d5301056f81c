/*
 * Forwards a popup dismissal to the helper's listener with the mode fixed at build time: 0 for the
 * mode menu and 1 for the participant list.
 */
package com.huawei.xs.component.meeting.biz;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ChooseModePopup menu;
	final int mode;

	PopupDismissListener(ChooseModePopup menu, int mode) {
		this.menu = menu;
		this.mode = mode;
	}

	@Override
	public final void onDismiss() {
		menu.helper.listener.onPopupDismissed(mode);
	}

}
