/*
 * When the list asks for more rows, this starts a 48000 timeout with id 102 on the search service,
 * moves to the next page and calls scheduleTimeout.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class ContactsSearchNextPageCallback implements OnLoadMoreListener {
	
	final FRA_ContactsSearch searchFragment;
	
	ContactsSearchNextPageCallback(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onLoadMore() {
		/**
		 * 下一页
		 */
		searchFragment.searchService.startTimeOut(48000, 102);

		// searchStatus is the page number that EnterpriseContactSearchTask sends to the server.
		searchFragment.searchStatus++;
		searchFragment.scheduleTimeout();
	}
	

	
}
