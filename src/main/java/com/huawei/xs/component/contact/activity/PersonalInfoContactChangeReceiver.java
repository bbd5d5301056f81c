/*
 * Refreshes the personal info screen when a contact-change broadcast names the contact currently
 * shown.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

/**
 * 联系人变更广播接收者
 */
final class PersonalInfoContactChangeReceiver extends BroadcastReceiver {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoContactChangeReceiver(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
		// A result code of 1 is logged as a server error and the broadcast is dropped. An absent
		// code reads as 0 and processing continues.
		if (1 == resultCode) {
			LogHelper
					.logError("FRA_UCContactPersonalInfo",
							"myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
			return;
		}
		final String cpUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
		// The contact is re-read from EabApi and rebound only when the fragment's URI is non-empty
		// and equals the broadcast URI. Broadcasts for other contacts, or without the URI extra,
		// change nothing.
		if (!TextUtils.isEmpty(info.contactUri)
				&& info.contactUri.equals(cpUri)) {
			info.contact = new UcContact(EabApi.getContact(info.contactUri));
			FRA_UCContactPersonalInfo.bindContactInfo(info);
		}
	}
}
