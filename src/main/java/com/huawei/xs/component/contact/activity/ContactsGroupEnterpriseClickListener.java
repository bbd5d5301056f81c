/*
 * Opens the enterprise structure screen from the group fragment's context at its root level,
 * passing keywords ROOT and deptCode 0 as extras.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

final class ContactsGroupEnterpriseClickListener implements
		View.OnClickListener {
	final FRA_UCContactsGroup group;

	ContactsGroupEnterpriseClickListener(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(group.context, ACT_EnterpriseStructure.class);
		intent.putExtra("keywords", "ROOT");
		intent.putExtra("deptCode", "0");
		group.context.startActivity(intent);
	}
}
