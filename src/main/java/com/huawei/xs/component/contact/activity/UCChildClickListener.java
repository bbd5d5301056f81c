/*
 * Toggles selection of one number under a UC contact group in an expandable list. The row's
 * cb_choose selected flag gives the current state, and the fragment is notified after each change.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

/**
 * UC联系人点击回调
 */
final class UCChildClickListener implements ExpandableListView.OnChildClickListener {
	final FRA_UCMeetingUCContact ucContact;

	UCChildClickListener(FRA_UCMeetingUCContact ucContact) {
		this.ucContact = ucContact;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		ImageView imageView = (ImageView) view.findViewById(ResourceIds.cb_choose);
		boolean isCheck = imageView.isSelected();
		// The group position selects the contact, and the child position selects which of its
		// numbers was tapped.
		UcContact contact = ucContact.adapter.getContactAt(groupPosition);
		String number = ucContact.adapter.getChildNumber(groupPosition, childPosition);
		if (isCheck) {
			// Removal matches by number only; adding also records the account, name, group
			// position and nickname.
			ucContact.removeCheckedByNumber(number);
			ucContact.notifySelectionChanged();
		} else {
			ucContact.addChecked(contact.account, number, contact.name, groupPosition, contact.nickname);
			ucContact.notifySelectionChanged();
		}
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}
}
