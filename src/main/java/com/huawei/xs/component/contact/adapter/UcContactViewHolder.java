/*
 * Keeps the views of one UC contact row, looked up once in createHolder, so recycled rows reuse
 * them. contactId is overwritten with the contact's id on each bind.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.contact.widget.XSWPhonePortraitImageView;

public class UcContactViewHolder
{
    protected UcContactViewHolder(UcContactListAdapter adapter)
    {
        owner = adapter;
    }

    final UcContactListAdapter owner;

    public long contactId;

    public XSWPhonePortraitImageView portraitView;

    public ImageView onlineView;

    public TextView  nameView;

    public TextView  infoView;
}
