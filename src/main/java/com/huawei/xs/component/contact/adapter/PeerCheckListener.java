/*
 * Handles the checkbox of a contact row in ExpandableCheckAdapter. A check is refused with a toast
 * when the subtitle text is already found in the adapter's items. Otherwise the position is
 * recorded and the first number in the row's panel is selected, while unchecking removes the key
 * and clears the panel selection. Afterwards it stores the contact's first number as
 * selectedPeerNum, resets the subtitle to the account or, for contactType 1, to the display name,
 * and reports the new state.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class PeerCheckListener implements View.OnClickListener
{
	final ExpandableViewHolder holder;
	final int position;
	final ExpandableCheckAdapter adapter;

	PeerCheckListener(ExpandableCheckAdapter adapter, ExpandableViewHolder holder, int position)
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

		if(isChecked)
		{
		    // The subtitle is read only when checking, because only a check can be refused.
		    String text = this.holder.subtitle.getText().toString();
		    if(ContactUtil.containsContact(text, adapter.items))
		    {
                checkbox.setChecked(false);
                ToastHelper.show((Activity)this.adapter.context, ComponentResourceIds.str_contact_alert_008_009);
		        // A refused check returns before the panel, the contact or any event is touched.
		        return;
		    }

		    this.adapter.checkedPositions.add(ExpandableCheckAdapter.toKey(position));
            // Index 0 matches the first number, which is stored in selectedPeerNum below.
            this.holder.peerAdapter.setSelectedPosition(0);
		}
		else
		{
            this.adapter.checkedPositions.remove(ExpandableCheckAdapter.toKey(position));
            this.holder.peerAdapter.setSelectedPosition(-1);
		}

        // The panel is redrawn so its radio state follows the new selection index.
        this.holder.peerAdapter.notifyDataSetChanged();

        Object obj = this.adapter.getItem(position);
        if(obj instanceof UcContact)
        {
            UcContact contact = (UcContact)obj;
            // The first number is stored whether the box was checked or unchecked. getNumbers must
            // return a non-empty list here, or get(0) throws.
            contact.selectedPeerNum = (String)contact.getNumbers().get(0);
            // The subtitle goes back to the account even if another peer number had been chosen
            // before.
            this.holder.subtitle.setText(ContactUtil.stripCnDomain(contact.account));

            if(contact.contactType == 1)
            {
                String displayName = ContactCache.getInstance().getDisplayName(contact.uri);
                if(displayName != null)
                {
                    this.holder.subtitle.setText(ContactUtil.stripCnDomain(displayName));
                }
                else
                {
                    this.holder.subtitle.setText(ComponentResourceIds.custom_contact);
                }
            }
        }

        this.adapter.sendClickEvent("event_button_click", this.position, isChecked);
	}
}
