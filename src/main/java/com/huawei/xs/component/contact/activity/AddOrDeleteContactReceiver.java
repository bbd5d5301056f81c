/*
 * Reacts to an add-or-delete contact broadcast. When its result code is 0, it empties the search
 * fragment's cached results and calls the fragment's scheduleTimeout.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class AddOrDeleteContactReceiver extends BroadcastReceiver {
	
	final FRA_ContactsSearch searchFragment;
	
	AddOrDeleteContactReceiver(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

        LogHelper.logDebug("FRA_ContactsSearch", " on receive --- addOrDeleteReceiver");
        // A missing extra gives -1, so the broadcast is treated as a failure and ignored.
        long result = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
        if(0 == result) {
        	// The list may still be null, so clearing is skipped in that case.
        	if(null != searchFragment.searchResults){
        		searchFragment.searchResults.clear();
        	}
    		searchFragment.scheduleTimeout();
        }	
	}
	

	
}
