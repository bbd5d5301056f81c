/*
 * Handles portrait-click broadcasts for the grouped contact list. It opens the detail screen of
 * the contact at the clicked group and child positions. Intents with any other action are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 头像点击广播接收者
 */
final class ContactsGroupPortraitReceiver implements IntentListener {
	final FRA_UCContactsGroup group;

	ContactsGroupPortraitReceiver(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onIntentReceived(Intent intent) {
		if (!"event_portrait_click".equals(intent.getAction())) {
			return;
		}
		// Each position defaults to -1 when its extra is absent.
		final int groupPosition = intent.getIntExtra(
				"param_click_parent_position", -1);
		final int childPosition = intent.getIntExtra(
				"param_click_child_position", -1);
		LogHelper.logDebug("FRA_UCContactsGroup", "parentPosition ==> "
				+ groupPosition + "; childPosition ==> " + childPosition);
		// The contact is looked up only when both positions are present. For example, group 2 and
		// child 0 opens that child's detail, while a missing child position stops after the log
		// line.
		if ((-1 != groupPosition) && (-1 != childPosition)) {
			UcContact contacts = group.mGroupListAdapter.getContact(
					groupPosition, childPosition);
			ContactNavigator.openContactDetail(group.getActivity(), contacts);
		}
	}
}
