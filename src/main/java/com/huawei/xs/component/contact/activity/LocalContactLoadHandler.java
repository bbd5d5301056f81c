/*
 * Reloads the fragment's local contacts whenever a message arrives and pushes them into its
 * adapter. Built without a Looper, it handles messages on the thread that constructed it.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;

import java.util.ArrayList;

/**
 * 处理消息,更新本地联系人数据
 */
final class LocalContactLoadHandler extends Handler {
	final FRA_UCMeetingLocalContact localContact;

	LocalContactLoadHandler(FRA_UCMeetingLocalContact localContact) {
		this.localContact = localContact;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The message's what and contents are ignored. Each message runs a full query, whose
		// result replaces mLocalContacts even when it is null.
		localContact.mLocalContacts = (ArrayList<ContactNumber>) ContactApi.getContactsBySearch("", 1, false);
		// A null result leaves the adapter showing its previous contacts.
		if (localContact.mLocalContacts != null) {
			LogHelper.logError("FRA_UCMeetingLocalContact", "contact--->handler:mLocalContacts.size==" + localContact.mLocalContacts.size());
			localContact.mAdapter.setContacts(localContact.mLocalContacts);
		}
	}
}
