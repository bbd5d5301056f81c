/*
 * Runnable that asks the server for enterprise contacts matching the fragment's keyword. It uses
 * searchStatus as the start page and asks for 20 rows per page.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

final class EnterpriseContactSearchTask implements Runnable {
	
	final FRA_ContactsSearch searchFragment;
	
	EnterpriseContactSearchTask(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void run() {
		LogHelper.logDebug("FRA_ContactsSearch", "searchEnterpriseContact key = " + searchFragment.keyword
				+ " , startPage = " + searchFragment.searchStatus + " , pageSize = 20");
		
		// The keyword and page are read when run executes, so an increment of searchStatus made
		// before the task runs is applied.
		EabApi.searchServerContact(0, searchFragment.keyword,
				searchFragment.searchStatus, 20);
	}
}
