/*
 * Item action that opens the modify-remark-name screen through ContactNavigator for the fragment's
 * contact URI. It passes the localized title string, the current remarksText, and the arguments 20
 * and 3 unchanged.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.ItemActionListener;
import com.huawei.xs.component.contact.service.ContactNavigator;

/**
 * 备注修改回调
 */
final class PersonalInfoModifyRemarkCallback implements ItemActionListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoModifyRemarkCallback(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onAction() {
		ContactNavigator.openModifyRemarkName(info, info.contactUri,
				info.getResources()
						.getString(
								ComponentResourceIds.str_contact_action_modify_remark_name_004_016),
				info.remarksText, 20, 3);
	}
}
