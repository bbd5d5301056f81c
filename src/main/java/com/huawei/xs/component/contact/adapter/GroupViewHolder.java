/*
 * Caches a group row's title and count views for ContactGroupAdapter.getGroupView.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.TextView;

final class GroupViewHolder
{
    final ContactGroupAdapter adapter;
    public TextView titleText;
    public TextView countText;

    GroupViewHolder(ContactGroupAdapter adapter)
    {
        this.adapter = adapter;
    }
}
