/*
 * Keeps the views of one native-contact row, looked up once when ContactAdapter inflates the row.
 * Recycled rows reuse them without new lookups, and contactId is overwritten on each bind.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.contact.widget.XSWContactHeaderView;
import com.huawei.xs.component.contact.widget.XSWPhonePortraitImageView;

public final class ContactSummaryViewHolder
{
    protected ContactSummaryViewHolder(ContactAdapter contactAdapter)
    {
        owner = contactAdapter;
    }
    
    final ContactAdapter owner;
    
    public long contactId;
    public XSWPhonePortraitImageView photoView;
    public TextView nameView;
    public TextView numberView;
    public XSWContactHeaderView headerView;
    public LinearLayout blogLayout;
}
