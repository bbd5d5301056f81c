/*
 * Choice-dialog option that dismisses the dialog and opens the system dialer with the stored
 * number as a tel: URI. ACTION_DIAL fills in the number without placing the call.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PersonalInfoDialClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;
	final String phone;

	PersonalInfoDialClickListener(FRA_UCContactPersonalInfo info, String phone) {
		this.info = info;
		this.phone = phone;
	}

	@Override
	public final void onClick(View v) {
		info.choiceDialog.dismissDialog();
		final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phone));
		info.startActivity(intent);
	}
}
