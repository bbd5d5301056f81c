/*
 * Forwards a tap to AddContactAdapter.sendClickBroadcast with the button click action and the row
 * position captured when the listener was made.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener
{
	public PositionClickListener(final AddContactAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		owner.sendClickBroadcast("event_button_click", position);
	}

    private final AddContactAdapter owner;
    private int position;
}
