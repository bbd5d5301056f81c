/*
 * Handles the checkbox of a non-contact row in an ExpandableCheckAdapter list. A check is refused
 * when ContactUtil.containsContact finds the row's subtitle text in the adapter's items. In that
 * case the box is unticked again and a toast is shown instead of the position being recorded.
 * Unchecking always removes the key and reports the change.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ContactCheckListener implements View.OnClickListener
{
	final CheckBoxViewHolder holder;
	final int position;
	final ExpandableCheckAdapter adapter;

	ContactCheckListener(ExpandableCheckAdapter adapter, CheckBoxViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

    @Override
    public final void onClick(View v)
    {
        CheckBox checkbox = (CheckBox)v;
        boolean isChecked = checkbox.isChecked();

        // The subtitle text is the value looked up, so it must already hold the row's shown number
        // or name when the box is tapped.
        String text = this.holder.subtitle.getText().toString();

        if(isChecked)
        {
            if(ContactUtil.containsContact(text, adapter.items))
            {
                checkbox.setChecked(false);
                // This cast requires the adapter's context to be an Activity.
                ToastHelper.show((Activity)this.adapter.context, ComponentResourceIds.str_contact_alert_008_009);
                // Returning here means a refused check sends no click event and leaves
                // checkedPositions unchanged.
                return;
            }

            this.adapter.checkedPositions.add(ExpandableCheckAdapter.toKey(position));
        }
        else
        {
            this.adapter.checkedPositions.remove(ExpandableCheckAdapter.toKey(position));
        }

        this.adapter.sendClickEvent("event_button_click", this.position, isChecked);
    }
}
