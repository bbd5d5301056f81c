/*
 * Click listener that turns a tap on a row's portrait into an "event_portrait_click" broadcast
 * from its ContactListAdapter, carrying the row position captured when the row was bound.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class ContactListPortraitClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private int position;

    public ContactListPortraitClickListener(final ContactListAdapter adapter , final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.sendClickBroadcast("event_portrait_click", position);
    }
}
