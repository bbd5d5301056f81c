/*
 * ContactNameAdapter variant that lets the parent bind the row and then overwrites the subtitle
 * with the account passed through ContactUtil.stripCnDomain. As a result, neither the sign text
 * nor the department stays visible.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.util.ArrayList;

public final class DepartmentContactAdapter
        extends ContactNameAdapter
{
    public DepartmentContactAdapter(Context context, ArrayList<UcContact> contacts,
                                    ArrayList<String> selectedPhones)
    {
        super(context, contacts, selectedPhones);
    }

    @Override
    protected final void bindContact(UcContact contact,
                                     int position,
                                     View convertView,
                                     ViewGroup parent,
                                     ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);
        // This line must run after the super call, which has already set the subtitle; the later
        // setText wins.
        holder.subtitle.setText(ContactUtil.stripCnDomain(contact.account));
    }
}
