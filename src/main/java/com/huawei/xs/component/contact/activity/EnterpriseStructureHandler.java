/*
 * Handles message 2 from the data receiver. It pushes the fragment's department and contact lists
 * into the list adapter, creating and attaching the adapter on first use. It then turns load-more
 * on or off and ends the loading UI.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.contact.adapter.ADA_EnterpriseStructure;

final class EnterpriseStructureHandler extends Handler {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureHandler(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			if (structureFragment.adapter == null) {
				// The adapter is created lazily, so it stays null until the first page arrives.
				structureFragment.adapter = new ADA_EnterpriseStructure(structureFragment.context);
				structureFragment.adapter.setFrame(structureFragment.listener);
				structureFragment.adapter.setData(structureFragment.accountList, structureFragment.contactList);
				structureFragment.listView.setAdapter(structureFragment.adapter);
			} else {
				// An existing adapter gets the lists and the listener again and is told to redraw.
				structureFragment.adapter.setFrame(structureFragment.listener);
				structureFragment.adapter.setData(structureFragment.accountList,
						structureFragment.contactList);
				structureFragment.adapter.notifyDataSetChanged();
			}
			// arg1 is the item count of the last page. A full page of 50 allows more loading,
			// while 49 or fewer stops it, for example an 8-item page ends paging.
			if (msg.arg1 >= 50) {
				FRA_EnterpriseStructure.enableLoadMore(structureFragment);
			} else {
				FRA_EnterpriseStructure.stopLoadMore(structureFragment);
			}
			// Page 1 dismisses the wait dialog, while later pages only end the list's
			// load-more state.
			if (structureFragment.pageIndex == 1) {
				FRA_EnterpriseStructure.dismissWaitDialog(structureFragment);
			} else {
				structureFragment.listView.stopLoadMore();
			}
			break;
		default:
			break;
		}
	}
	

	
}
