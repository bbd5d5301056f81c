/*
 * Click listener that starts the enterprise contact search for the fragment it was built with,
 * through the fragment's static startEnterpriseSearch helper.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class ContactsSearchClickListener implements View.OnClickListener {
	
	final FRA_ContactsSearch searchFragment;
	
	ContactsSearchClickListener(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onClick(View v) {
		FRA_ContactsSearch.startEnterpriseSearch(searchFragment);
		
	}
	

	
}
