/*
 * Base row holder for the contact list adapters: it keeps the owning adapter and the portrait,
 * name, subtitle and trailing icon views, to which subclasses add their own views.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

public class ContactViewHolder
        extends ViewHolder
{
    final ContactItemAdapter owner;

    public ImageView portrait;

    public TextView nameText;

    public TextView subtitle;

    public ImageView icon;

    public ContactViewHolder(ContactItemAdapter owner)
    {
        super(owner);
        this.owner = owner;
    }
}
