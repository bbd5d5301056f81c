/*
 * Retry listener that restarts the enterprise contact search for the fragment through the same
 * static startEnterpriseSearch helper that the search button uses.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class ContactsSearchRetryClickListener implements View.OnClickListener {
	
	final FRA_ContactsSearch searchFragment;
	
	ContactsSearchRetryClickListener(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onClick(View v) {
		FRA_ContactsSearch.startEnterpriseSearch(searchFragment);
		
	}
}
