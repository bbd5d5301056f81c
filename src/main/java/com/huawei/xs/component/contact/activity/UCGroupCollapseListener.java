/*
 * Clears the fragment's record of the expanded group whenever a group collapses. The value -1
 * means none is expanded, and UCGroupExpandListener checks for it before collapsing a previous
 * group.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.ExpandableListView;

import com.huawei.rcs.log.LogHelper;

/**
 * 联系人组折叠回调
 */
final class UCGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final FRA_UCMeetingUCContact ucContact;

	UCGroupCollapseListener(FRA_UCMeetingUCContact ucContact) {
		this.ucContact = ucContact;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		LogHelper.logError("FRA_UCMeetingUCContact", "contact--->onGroupCollapse==" + groupPosition);
		ucContact.selectedGroup = -1;
	}
}
