/*
 * Handles the result of an add-contact request for ACT_AddCustomContact and drives its wait dialog
 * and lifetime. On success it stops timeout 201, dismisses the dialog, clears the ContactManager
 * contact cache and finishes the activity. On failure it stops every timeout and dismisses the
 * dialog. On timeout it logs and shows a short toast.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

final class AddCustomContactCallback extends ResultListener {
	final ACT_AddCustomContact contact;

	AddCustomContactCallback(ACT_AddCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onTimeout(ResultInfo resultInfo) {
		LogHelper.logDebug(ACT_AddCustomContact.TAG,
				"Add Custom Contact Timeout");
		Toast.makeText(contact.getApplicationContext(),
				ComponentResourceIds.str_search_fail, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void onSuccess(ResultInfo info) {
		contact.waitDialog.stopTimeout(201);
		contact.waitDialog.dismiss();
		ContactManager.getInstance().clearContactCache();
		contact.finish();
	}

	@Override
	public final void onProgress(ResultInfo info) {
	}

	@Override
	public final void onFailure(ResultInfo info) {
		contact.waitDialog.stopAllTimeouts();
		contact.waitDialog.dismiss();
	}
}
