/*
 * Entry point from the contact list to the enterprise structure screen. Each click starts
 * ACT_EnterpriseStructure from the list's context at its root, with keywords ROOT and deptCode 0
 * as extras.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

/**
 * 企业架构入口点击监听器
 */
final class EnterpriseEntryClickListener implements View.OnClickListener {
	final FRA_UCContactList contactList;

	EnterpriseEntryClickListener(FRA_UCContactList list) {
		contactList = list;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(contactList.context,
				ACT_EnterpriseStructure.class);
		intent.putExtra("keywords", "ROOT");
		intent.putExtra("deptCode", "0");
		contactList.context.startActivity(intent);
	}
}
