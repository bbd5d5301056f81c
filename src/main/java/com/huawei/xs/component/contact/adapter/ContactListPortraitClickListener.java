package com.huawei.xs.component.contact.adapter;

import android.view.View;

/**
 * Sends "event_portrait_click" through the adapter, with the position captured when the row was
 * bound.
 */
final class ContactListPortraitClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private int position;

    public ContactListPortraitClickListener(final ContactListAdapter adapter , final int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        ContactListAdapter adapter3 = adapter;
        int               position3 = position;
        String EVENT_PORTRAIT_CLICK  = "event_portrait_click";
        adapter3.sendClickBroadcast(EVENT_PORTRAIT_CLICK, position3);
    }
}
