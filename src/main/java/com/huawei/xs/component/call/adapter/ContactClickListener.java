/*
 * Forwards a tap on a search result's more button to the adapter's listener as an
 * EVENT_ITEM_BUTTON_CLICK intent that holds only the contact's number under peer_num. If no
 * listener is set at tap time, it does nothing.
 */
package com.huawei.xs.component.call.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.contact.ContactNumber;

final class ContactClickListener implements View.OnClickListener {
	final ContactSearchAdapter adapter;
	final ContactNumber contact;
	
	ContactClickListener(ContactSearchAdapter adapter, ContactNumber contact) {
		this.adapter = adapter;
		this.contact = contact;
	}
	
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            Intent intent = new Intent("EVENT_ITEM_BUTTON_CLICK");
            intent.putExtra("peer_num", contact.getNumber());
            adapter.listener.onIntentReceived(intent);
        }
    }
}
