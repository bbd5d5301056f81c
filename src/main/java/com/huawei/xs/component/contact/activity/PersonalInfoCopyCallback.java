/*
 * Item action that passes the email shown in emailItem to PermissionHelper.sendEmail, from the
 * fragment's activity, as a one-element recipient array.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.util.PermissionHelper;
import com.huawei.xs.component.base.widget.ItemActionListener;

/**
 * 邮箱操作回调
 */
final class PersonalInfoCopyCallback implements ItemActionListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoCopyCallback(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onAction() {
		String email = info.emailItem.getValueView().getText().toString();
		// An empty email field skips sending altogether.
		if (!TextUtils.isEmpty(email)) {
			String[] strings = new String[] { email };
			PermissionHelper.getInstance();
			PermissionHelper.sendEmail(info.getActivity(), strings);
		}
	}
}
