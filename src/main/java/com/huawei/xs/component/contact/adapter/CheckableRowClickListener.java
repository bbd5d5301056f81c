/*
 * Lets a tap anywhere on a checkable row act like a tap on its checkbox: it flips the box, updates
 * the adapter's checked keys and reports the new state.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class CheckableRowClickListener implements View.OnClickListener
{
	final CheckBoxViewHolder holder;
	final int position;
	final CheckableListAdapter adapter;

	CheckableRowClickListener(CheckableListAdapter adapter, CheckBoxViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		boolean isChecked = holder.checkBox.isChecked();
		// isChecked is read before the flip, so the new state is !isChecked. For example, an
		// unchecked row adds its key and reports true.
		holder.checkBox.setChecked(!isChecked);
		if(!isChecked)
		{
		    adapter.checkedPositions.add(CheckableListAdapter.toKey(position));
		}
		else
		{
            adapter.checkedPositions.remove(CheckableListAdapter.toKey(position));
		}

		adapter.sendClickEvent("event_button_click", position, !isChecked);
	}
}
