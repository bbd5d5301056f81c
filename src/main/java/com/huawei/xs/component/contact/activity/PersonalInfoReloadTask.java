/*
 * Rebuilds the contact from EabApi using the current URI, then adopts the URI the new contact
 * reports and rebinds the fields. It then shows read-only or editable info according to readOnly.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

final class PersonalInfoReloadTask implements Runnable {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoReloadTask(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void run() {
		if (info.contact != null) {
			info.contact = null;
		}
		info.contact = new UcContact(EabApi.getContact(info.contactUri));
		info.contactUri = info.contact.uri;
		FRA_UCContactPersonalInfo.bindContactInfo(info);
		if (info.readOnly) {
			FRA_UCContactPersonalInfo.showReadOnlyInfo(info);
		} else {
			FRA_UCContactPersonalInfo.showEditableInfo(info);
		}
	}
}
