/*
 * Handles the result broadcast of a contact search for the custom contact being added. If any
 * returned contact's URI matches the new contact's private account, the wait dialog is dismissed
 * and an "already existed" toast is shown. Otherwise message 1 is posted to the activity's handler
 * so adding can go on. Broadcasts with cookie 101 are ignored, as are broadcasts that arrive while
 * the activity holds no contact.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

class AddCustomContactSearchReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Missing extras default to -1, so a broadcast without a cookie is never taken for cookie
		// 101.
		long cookie = intent.getLongExtra("PARAM_EAB_COOKIE", -1);
		int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
		LogHelper.logDebug(ACT_AddCustomContact.TAG, (new StringBuilder("cookie ==> ")).append(cookie).append(" resultCode ==> ").append(resultCode).toString());
		if (101 == cookie)
			return;

		if (addContactActivity.contact == null)
		{
			return;
		}
		ArrayList eabContacts = (ArrayList)intent.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
		// An empty or missing list is only logged as an error and still falls through to posting
		// message 1, so the add proceeds.
		if (eabContacts != null && !eabContacts.isEmpty())
		{
			Iterator iterator = eabContacts.iterator();
			while (iterator.hasNext())
			{
				Contact contact = (Contact)iterator.next();
				// A non-empty URI matching the account being added means the contact already exists
				if (!contact.getUri().trim().isEmpty() && contact.getUri().equalsIgnoreCase(addContactActivity.contact.getPrivateAccount()))
				{
					ACT_AddCustomContact.dismissWaitDialog(addContactActivity);
					Toast.makeText(addContactActivity.getApplicationContext(), ComponentResourceIds.str_contact_enterprise_existed, 0).show();
					return;
				}
			}
		} else
		{
			LogHelper.logError(ACT_AddCustomContact.TAG, "SearchReceiver null == eabContactList || eabContactList.isEmpty()");
		}

		// Reached only when no returned URI matched the account, the empty-list case included.
		Message message = new Message();
		message.what = 1;
		addContactActivity.handler.sendMessage(message);
	}

	AddCustomContactSearchReceiver(ACT_AddCustomContact activity)
	{
		addContactActivity = activity;
	}
	final ACT_AddCustomContact addContactActivity;
}
