/*
 * Handles the menu's second item. It reports the detail activity's contact uri and group id
 * through the callback's onFailure, then dismisses the menu and finishes the activity.
 */
package com.huawei.xs.component.contact.service;

import android.view.View;

import com.huawei.xs.component.base.itf.group.GroupCallback;

// 删除成员点击事件处理
final class RemoveMemberClickListener implements View.OnClickListener {

	final ContactDetailMenu outer;

	final GroupCallback listener;

	RemoveMemberClickListener(ContactDetailMenu menu, GroupCallback callback) {
		outer = menu;
		listener = callback;
	}

	@Override
	public final void onClick(View view) {
		if (listener != null) {
			listener.onFailure(outer.activity.contactUri,
					outer.activity.groupId);
		}

		outer.popupMenu.dismiss();
		outer.activity.finish();
	}
}
