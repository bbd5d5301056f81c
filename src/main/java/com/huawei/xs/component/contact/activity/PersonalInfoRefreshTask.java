/*
 * Reloads the shown contact and chooses which view mode the personal info fragment displays. When
 * a URI is set, the contact is re-read from EabApi, and it is then bound. The activity finishes if
 * the contact or the signed-in account is missing.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

/**
 * 联系人信息刷新任务
 */
final class PersonalInfoRefreshTask implements Runnable {
	final FRA_UCContactPersonalInfo info;
	final boolean visible;

	PersonalInfoRefreshTask(FRA_UCContactPersonalInfo info, boolean visible) {
		this.info = info;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (!TextUtils.isEmpty(info.contactUri)) {
			info.contactDetail = EabApi.getContact(info.contactUri);
			// A null lookup keeps the previous contact instead of clearing it.
			if (info.contactDetail != null) {
				info.contact = new UcContact(info.contactDetail);
			}
		}
		FRA_UCContactPersonalInfo.bindContactInfo(info);
		String myAccount = UportalApi.getUserAccount();
		if (info.contact == null || TextUtils.isEmpty(myAccount)) {
			LogHelper.logDebug("FRA_UCContactPersonalInfo",
					"contact--->account is null,no detail!");
			info.getActivity().finish();
			return;
		}
		LogHelper.logDebug("FRA_UCContactPersonalInfo",
				"contact--->my name==" + UportalApi.getUserAccount()
						+ "  contact name==" + info.contact.account);
		// If converting the account to a URI gives an empty string, the raw account is used for
		// the comparison below.
		String userUri = NumberUtils.toUri(myAccount);
		if (TextUtils.isEmpty(userUri)) {
			userUri = UportalApi.getUserAccount();
		}
		// visible forces read-only mode. Otherwise a null account, or one not contained in
		// userUri, gets the editable view, and a match shows the user's own info. For example, a
		// userUri containing 1001 with account 1001 shows my info.
		if (visible) {
			FRA_UCContactPersonalInfo.showReadOnlyInfo(info);
		} else if (info.contact.account == null
				|| !userUri.contains(info.contact.account)) {
			FRA_UCContactPersonalInfo.showEditableInfo(info);
		} else {
			FRA_UCContactPersonalInfo.showMyInfo(info);
		}
		if (!TextUtils.isEmpty(info.sourceTag)) {
			LogHelper.logDebug("FRA_UCContactPersonalInfo",
					"contact--->mFrom==" + info.sourceTag);
			// Contacts opened from the group source tag have their delete button hidden.
			if (info.sourceTag
					.equals(".component.contact.activity.PARAM_FROM_TAG_GROUP")) {
				info.deleteContactButton.setVisibility(View.GONE);
			}
		}
	}
}
