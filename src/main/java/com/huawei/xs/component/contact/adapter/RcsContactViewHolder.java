/*
 * Keeps the views of one RCS contact row so recycled rows can skip new lookups. The owner
 * reference ties each holder to the adapter that made it.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RcsContactViewHolder
{
    protected RcsContactViewHolder(RcsContactListAdapter adapter)
    {
        owner = adapter;
    }

    final RcsContactListAdapter owner;

    public long contactId;

    public ImageView portraitView;
    public TextView nameView;
    public TextView numberView;
    public LinearLayout blogLayout;
}
