/*
 * Reacts to an add-friend broadcast. When its result code is 0, it empties the search fragment's
 * cached results and calls the fragment's scheduleTimeout.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class AddFriendCompletedReceiver extends BroadcastReceiver {
	
	final FRA_ContactsSearch searchFragment;
	
	AddFriendCompletedReceiver(FRA_ContactsSearch searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

        LogHelper.logDebug("FRA_ContactsSearch", " on receive --- add friend completed");
        // A missing extra gives -1, which fails the success test, so nothing changes.
        long result = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
        if(0 == result) {
        	// searchResults can still be null at this point, so it is only cleared when present.
        	if (searchFragment.searchResults != null) {
        		searchFragment.searchResults.clear();
        	}
    		searchFragment.scheduleTimeout();
        } 		
	}
	
}
