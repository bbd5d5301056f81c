/*
 * Contact list adapter whose subtitle shows the sign text for the account's URI, with face markup
 * parsed by FaceManager, for friends. For everyone else it shows the contact's department. The
 * trailing icon is hidden on every bind. The base class binds the rest of the row first.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public class ContactNameAdapter
        extends ContactListAdapter
{
    public ContactNameAdapter(Context context, ArrayList<UcContact> contacts,
                              ArrayList<String> selectedPhones)
    {
        super(context, contacts, selectedPhones);
    }

    @Override
    protected void bindContact(final UcContact contact,
                               int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);
        String signText = getSignText(NumberUtils.toUri(contact.account));
        // The isFriend flag alone decides between the sign text and the department.
        if (contact.isFriend)
        {
            holder.subtitle
                .setText(FaceManager.getInstance(context).parseFaceText(signText, 0));
        }
        else
        {
            holder.subtitle.setText(contact.department);
        }
        holder.icon.setVisibility(View.GONE);
    }
}
