/*
 * Handler that, on any message, dismisses the fragment's wait dialog and then finishes the hosting
 * activity. The message content is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

final class PersonalInfoFinishHandler extends Handler {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoFinishHandler(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void handleMessage(Message msg) {
		info.waitDialog.dismiss();
		info.getActivity().finish();
	}
}
