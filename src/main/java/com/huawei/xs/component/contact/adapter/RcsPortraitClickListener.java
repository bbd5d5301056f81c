/*
 * Click listener for a portrait in an RCS contact list row, holding the owning adapter and the row
 * position it was built with.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class RcsPortraitClickListener implements View.OnClickListener
{
    final RcsContactListAdapter owner;
    
    /* synthetic */ RcsPortraitClickListener(RcsContactListAdapter adapter, int position, byte byte0)
    {
        // The byte argument is ignored; only adapter and position are stored.
        this(adapter, position);
    }


    private RcsPortraitClickListener(RcsContactListAdapter adapter, int position)
    {
        owner = adapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
    }

    private final int position;
}
