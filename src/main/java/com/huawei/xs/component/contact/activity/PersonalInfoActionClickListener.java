/*
 * Choice-dialog option that dismisses the dialog and then starts a voice call to the stored phone
 * number with the fragment's current contact attached.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;

final class PersonalInfoActionClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;
	final String phone;

	PersonalInfoActionClickListener(FRA_UCContactPersonalInfo info, String phone) {
		this.info = info;
		this.phone = phone;
	}

	@Override
	public final void onClick(View v) {
		info.choiceDialog.dismissDialog();
		CallLauncher.startVoiceCallWithContact(info.getActivity(), phone,
				info.contact);
	}
}
