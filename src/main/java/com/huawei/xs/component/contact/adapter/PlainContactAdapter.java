/*
 * Contact adapter with hidden icons whose subtitle always shows the contact's account after
 * stripCnDomain.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.util.ArrayList;

public final class PlainContactAdapter extends NoOnlineStatusAdapter
{
	public PlainContactAdapter(Context context, ArrayList localItems, ArrayList ucItems)
	{
		super(context, localItems, ucItems);
	}

    @Override
    protected final void bindContact(UcContact contact, int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);
        // This runs after super.bindContact, so it replaces whatever subtitle the parent adapters
        // chose.
        holder.subtitle.setText(ContactUtil.stripCnDomain(contact.account));
    }
}
