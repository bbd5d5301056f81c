/*
 * Forwards a tap to the ItemClickCallback held in ADA_UCMeetingUCContact's listener field, reading
 * the position from the tapped view's tag.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener
{
    final ADA_UCMeetingUCContact contact;

    ItemClickListener(ADA_UCMeetingUCContact contact)
    {
        this.contact = contact;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag must be an Integer; a null or differently typed tag fails here.
        int position = ((Integer)view.getTag()).intValue();
        contact.listener.onItemClick(view, position);
    }
}
