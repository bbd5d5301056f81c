/*
 * Long-press handler for the contact detail screen. It offers a one-item list dialog whose copy
 * entry is wired to the activity's clickListener.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * 长按选择操作监听
 */
final class ContactDetailLongClickListener implements View.OnLongClickListener {
	final ACT_UCContactDetail activity;

	ContactDetailLongClickListener(ACT_UCContactDetail parent) {
		this.activity = parent;
	}

	/**
	 * 长按事件处理
	 */
	@Override
	public final boolean onLongClick(View view) {
		// Because name and account are concatenated, the dialog appears if either is non-empty. A
		// null field becomes the text "null" in the concatenation, so the check then passes too.
		if (null != activity.contact
				&& !TextUtils.isEmpty(activity.contact.name
						+ activity.contact.account)) {

			activity.alertDialog
					.showListDialog(activity
							.getString(ComponentResourceIds.str_base_title_select),
							new Integer[] { ComponentResourceIds.str_base_action_copy },
							new View.OnClickListener[] { activity.clickListener },
							null);
		}
		// Returns true even when no dialog is shown, so the long press is always consumed.
		return true;
	}
}
