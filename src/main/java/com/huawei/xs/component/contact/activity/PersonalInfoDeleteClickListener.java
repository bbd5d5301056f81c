/*
 * Confirms deletion of the shown contact from its first group. The contact is deleted on the
 * ContactGroup first, then the remote contact.DeleteCantact call is sent with that group and URI.
 * PersonalInfoDeleteCallback receives the result.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.xs.component.base.util.NetworkUtil;

final class PersonalInfoDeleteClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoDeleteClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// The click does nothing unless the delete dialog exists and is showing, the network check
		// passes, and the contact has a non-null first group.
		if (info.deleteDialog == null || !info.deleteDialog.isShowing()) {
			return;
		}
		if (!NetworkUtil.checkNetwork(info.getActivity())) {
			return;
		}
		if (info.contact.groupList == null || info.contact.groupList.isEmpty()
				|| info.contact.groupList.get(0) == null) {
			return;
		}
		// Timeout id 101 is the one the callback stops on timeout.
		info.waitDialog.startTimeout(48000, 101);
		info.waitDialog.show();
		((ContactGroup) info.contact.groupList.get(0))
				.deleteContact(info.contactUri);
		final ValueBuffer buffer = new ValueBuffer();
		buffer.addObject(info.contact.groupList.get(0));
		buffer.addString(info.contactUri);
		RemoteInvoker.getInstance(info.context).invoke(
				"contact.DeleteCantact", buffer,
				new PersonalInfoDeleteCallback(this));
		info.deleteDialog.dismissDialog();
	}
}
