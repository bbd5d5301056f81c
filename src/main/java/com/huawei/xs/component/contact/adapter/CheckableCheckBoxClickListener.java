/*
 * Handles a tap on a row's checkbox: it mirrors the box's new state into the adapter's
 * checked-position keys and then reports that state through the adapter's click event.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.CheckBox;

final class CheckableCheckBoxClickListener implements View.OnClickListener
{
	final int position;
	final CheckableListAdapter adapter;

	CheckableCheckBoxClickListener(CheckableListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// The CheckBox has already toggled itself when onClick runs, so this is the new state, not
		// the old one.
		boolean isChecked = ((CheckBox)v).isChecked();
		if(isChecked)
		{
		    adapter.checkedPositions.add(CheckableListAdapter.toKey(position));
		}
		else
		{
		    adapter.checkedPositions.remove(CheckableListAdapter.toKey(position));
		}
		this.adapter.sendClickEvent("event_button_click", position, isChecked);
	}
}
