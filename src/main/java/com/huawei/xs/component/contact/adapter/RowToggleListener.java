/*
 * Lets a tap on a non-contact row of ExpandableCheckAdapter toggle its checkbox. It applies the
 * same refusal as ContactCheckListener when checking a row whose subtitle is already found in the
 * adapter's items.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class RowToggleListener implements View.OnClickListener
{
	final CheckBoxViewHolder holder;

	final int position;

	final ExpandableCheckAdapter adapter;

	RowToggleListener(ExpandableCheckAdapter adapter, CheckBoxViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		boolean isChecked = holder.checkBox.isChecked();
		// The box is flipped first and may be undone: a refused check sets it back to false and
		// returns without touching checkedPositions or sending an event.
		holder.checkBox.setChecked(!isChecked);

		String text = this.holder.subtitle.getText().toString();
		if(!isChecked)
		{
            if(ContactUtil.containsContact(text, adapter.items))
            {
                holder.checkBox.setChecked(false);
                ToastHelper.show((Activity)this.adapter.context, ComponentResourceIds.str_contact_alert_008_009);
                return;
            }

		    this.adapter.checkedPositions.add(ExpandableCheckAdapter.toKey(position));
		}
		else
		{
		    this.adapter.checkedPositions.remove(ExpandableCheckAdapter.toKey(position));
		}

		// This reports !isChecked, which is the box's state after the flip.
		this.adapter.sendClickEvent("event_button_click", this.position, !isChecked);
	}
}
