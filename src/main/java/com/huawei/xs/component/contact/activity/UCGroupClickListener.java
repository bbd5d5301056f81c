/*
 * Handles taps on a UC contact group row. A contact with no child numbers is toggled directly,
 * while a group that has children can only be added here.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

/**
 * UC联系人组点击回调
 */
final class UCGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final FRA_UCMeetingUCContact ucContact;

	UCGroupClickListener(FRA_UCMeetingUCContact ucContact) {
		this.ucContact = ucContact;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		boolean isCheck = ((ImageView) view.findViewById(ResourceIds.cb_choose)).isSelected();
		UcContact contact = ucContact.adapter.getContactAt(groupPosition);
		// Group with children: if it is already checked nothing changes; otherwise the whole
		// contact is added below.
		if (ucContact.adapter.getChildrenCount(groupPosition) > 0) {
			if (isCheck) {
				return false;
			}
		} else {
			// Childless group: a null contact is ignored, a checked one is removed by its account,
			// and an unchecked one is added.
			if (contact == null) {
				return false;
			}
			if (isCheck) {
				ucContact.removeCheckedByNumber(contact.account);
				ucContact.notifySelectionChanged();
				return false;
			}
		}
		ucContact.addCheckedContact(contact, groupPosition);
		ucContact.notifySelectionChanged();
		// Every path returns false, so ExpandableListView still expands or collapses the group.
		return false;
	}
}
