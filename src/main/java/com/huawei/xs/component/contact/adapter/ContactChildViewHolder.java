/*
 * Caches the portrait, name, sign, status icon and divider views of one contact row, so
 * ContactGroupAdapter.getChildView looks them up only once per inflated row.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactChildViewHolder
{
    final ContactGroupAdapter adapter;
    public ImageView portrait;
    public TextView nameText;
    public TextView infoText;
    public ImageView onlineIcon;
    public ImageView dividerLine;

    ContactChildViewHolder(ContactGroupAdapter adapter)
    {
        this.adapter = adapter;
    }
}
