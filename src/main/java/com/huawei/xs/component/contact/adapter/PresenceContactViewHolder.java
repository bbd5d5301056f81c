/*
 * Adds the online icon and mood text views to the RCS row holder, keeping a typed reference to the
 * presence adapter that made the row.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PresenceContactViewHolder extends RcsContactViewHolder
{

    protected PresenceContactViewHolder(PresenceContactAdapter adapter)
    {
        super(adapter);
        owner = adapter;
    }

    final PresenceContactAdapter owner;

    public ImageView       onlineView;
    public TextView        moodView;
}
