/*
 * Receives the outcome of the remote delete started by PersonalInfoDeleteClickListener and reaches
 * the personal info fragment through that listener. On success it removes the contact from the
 * group in ContactManager, using the result's label and source. It then restarts loading and
 * dismisses the wait dialog. On timeout or failure it dismisses the dialog and shows a toast.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.widget.base.util.ToastHelper;

final class PersonalInfoDeleteCallback extends ResultListener {
	final PersonalInfoDeleteClickListener parent;

	PersonalInfoDeleteCallback(PersonalInfoDeleteClickListener listener) {
		parent = listener;
	}

	@Override
	public final void onTimeout(ResultInfo resultInfo) {
		// Stops timeout id 101, the same id the click listener passes to startTimeout, before the
		// dialog is dismissed.
		parent.info.waitDialog.stopTimeout(101);
		parent.info.waitDialog.dismiss();
		ToastHelper.showToast(
				parent.info.getActivity(),
				parent.info
						.getString(ComponentResourceIds.str_group_show_send_group_timeout_006_023));
	}

	@Override
	public final void onSuccess(ResultInfo info) {
		ContactManager.getInstance().removeContactFromGroup(info.getLabel(),
				info.getSource());
		// The load thread starts before the wait dialog is dismissed.
		FRA_UCContactPersonalInfo.startLoadThread(parent.info);
		parent.info.waitDialog.dismiss();
	}

	@Override
	public final void onProgress(ResultInfo info) {
	}

	@Override
	public final void onFailure(ResultInfo info) {
		parent.info.waitDialog.dismiss();
		ToastHelper
				.showToast(parent.info.getActivity(),
						parent.info
								.getString(ComponentResourceIds.str_notification_delete_friends_failed003_003));
		LogHelper.logDebug("FRA_UCContactPersonalInfo", "Delete failed = "
				+ parent.info.contact.toString());
	}
}
