package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.util.ActivityNavigator;

/**
 * 搜索UC成员监听
 */
final class UCSearchLauncher implements CompleteListener {
	final FRA_UCMainContacts contacts;

	UCSearchLauncher(FRA_UCMainContacts contacts) {
		this.contacts = contacts;
	}

	@Override
	public final void onComplete() {
		// Opens ACT_UCSearchContact with search type 0 and then hides the title bar through
		// the fragment's static helper.
		Bundle bundle = new Bundle();
		bundle.putInt("uc_search_intent_param_search_type", 0);
		ActivityNavigator.launchActivity(contacts.getActivity(), ACT_UCSearchContact.class, bundle);
		FRA_UCMainContacts.hideTitleBar(contacts);
	}
}
