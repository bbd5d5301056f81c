/*
 * Click listener that turns a press on a row's image button into an "event_button_click" broadcast
 * from its adapter, carrying the row position captured when the row was bound.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener{
	final ImageButtonContactAdapter adapter;
	private int position;
	
	public ButtonClickListener(
			ImageButtonContactAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
    @Override
    public final void onClick(View view) {
        adapter.sendClickBroadcast("event_button_click", position);
    }
}
