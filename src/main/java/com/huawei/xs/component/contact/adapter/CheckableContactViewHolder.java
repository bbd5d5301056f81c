/*
 * Holds the checkbox of a checkable presence row together with a typed reference to the adapter
 * that made the row.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.CheckBox;

public final class CheckableContactViewHolder extends PresenceContactViewHolder
{

    protected CheckableContactViewHolder(CheckableContactAdapter adapter)
    {
        super(adapter);
        owner = adapter;
    }

    final CheckableContactAdapter owner;

    public CheckBox       checkBox;
}
