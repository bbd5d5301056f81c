/*
 * Runs one search pass. It first marks a timeout as pending, then loads results for the fragment's
 * keyword according to mode: 1 uses loadRemoteResults, 2 or 3 use loadLocalResults, and any other
 * value uses loadAllResults.
 */
package com.huawei.xs.component.contact.activity;

final class ContactsSearchTask implements Runnable {
	
	final FRA_ContactsSearch searchFragment;
	
	ContactsSearchTask(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void run() {
		searchFragment.timeoutPending = true;
		switch (searchFragment.mode) {
    		case 1:
    			FRA_ContactsSearch.loadRemoteResults(searchFragment, searchFragment.keyword);
    			break;
    		case 2:
    		case 3:
    			FRA_ContactsSearch.loadLocalResults(searchFragment, searchFragment.keyword);
    			break;
    		default:
    			FRA_ContactsSearch.loadAllResults(searchFragment, searchFragment.keyword);
    			break;
		}
		// Empty message 0 is sent after the load call returns, whichever mode ran.
		searchFragment.uiHandler.sendEmptyMessage(0);
	}
	

	
}
