/*
 * Turns a search-result broadcast into the fragment's result list. Broadcasts with cookie 101 are
 * dropped; every other broadcast cancels the pending timeouts. On page 1 the list is rebuilt, and
 * on later pages new results are appended. The signed-in user and already selected accounts are
 * left out, and message 1 then carries the total page count to the UI handler.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;

final class ContactsSearchResultReceiver extends BroadcastReceiver {
	
	final FRA_ContactsSearch searchFragment;
	
	ContactsSearchResultReceiver(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		long cookie = intent.getLongExtra("PARAM_EAB_COOKIE" , -1);
		int result = intent.getIntExtra("PARAM_EAB_RESULT_CODE" , -1);
		
		LogHelper.logDebug("FRA_ContactsSearch", "cookie ==> " + cookie + " resultCode ==> " + result);
		// A broadcast with cookie 101 returns before any timeout is cancelled or any list is
		// touched.
		if(101 == cookie)
			return;
		
		// Result code 2 only adds a toast asking the user to narrow the search, and processing
		// goes on below. The isAdded check guards getResources, which needs the fragment to be
		// attached to an activity.
		if (result == 2) {

			if(searchFragment.isAdded()){
				ToastHelper.showToast(searchFragment.getActivity(), searchFragment.
						getResources().getString(ComponentResourceIds.str_search_reduce_the_search_range));
			}
		}

		searchFragment.searchService.cancelAllTimeOut();
		
		long totalPage= intent.getLongExtra("PARAM_EAB_TOTAL_PAGE" , -1);
		@SuppressWarnings("unchecked")
		ArrayList<Contact> eabContactList = (ArrayList<Contact>) intent
				.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
		
		// searchStatus is the page number. Page 1 throws away earlier results, while later pages
		// add to them. For example, 20 hits on page 1 followed by 20 on page 2 leave 40 entries.
		if (1 == searchFragment.searchStatus) {
			
			searchFragment.searchResults = null;
		}

		if (searchFragment.searchResults == null) {
			searchFragment.searchResults = new ArrayList<UcContact>();
		}

		if (null == eabContactList || eabContactList.isEmpty()) {
			
			LogHelper.logError("FRA_ContactsSearch", "SearchReceiver null == eabContactList "
							+ "|| eabContactList.isEmpty()");
		} else {
			Contact eabContact = null;

			// Add the contacts resulted of the search to searchResults
			String selfuri = NumberUtils.toUri(UportalApi.getUserAccount());

			for (int i = 0; i < eabContactList.size(); i++) {
				/**
				 * don't search yourself
				 */
				eabContact = eabContactList.get(i);
				// The match ignores case, so the user's own URI is skipped even when its letter
				// case differs.
				if (eabContact.getUri().equalsIgnoreCase(selfuri)) {
					continue;
				}

				searchFragment.searchResults.add(new UcContact(eabContact));
			}
		}

		// Runs even when nothing was added, so already selected accounts are always left out.
		FRA_ContactsSearch.filterSelectedAccounts(searchFragment, searchFragment.searchResults);
		
		final Message msg = new Message();
		msg.what = 1;
		// The page count is narrowed from long to int, and it is -1 when the extra is missing.
		msg.arg1 = (int)totalPage;
		searchFragment.uiHandler.sendMessage(msg);
		
		
	}
	

	
}
