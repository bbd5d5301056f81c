/*
 * Contact adapter that hides the icon view of each contact row once the parent adapters have bound
 * it.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public class NoOnlineStatusAdapter extends NoOnlineIconUcAdapter
{
    public NoOnlineStatusAdapter(Context context, ArrayList localItems, ArrayList ucItems)
    {
        super(context, localItems, ucItems);
    }

    @Override
    protected void bindContact(UcContact contact, int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);
        // This runs after super.bindContact, so for contact rows it is the last change made to the
        // icon. Non-contact rows are not affected.
        holder.icon.setVisibility(View.GONE);
    }
}
