package com.huawei.xs.component.contact.adapter;

import android.view.View;

/**
 * Forwards a portrait tap to the owning adapter's dispatchClick as "event_portrait_click",
 * together with the position captured when the listener was created.
 */
final class MeetingPortraitClickListener
    implements View.OnClickListener
{
    final ADA_EnterpriseStructureInMeeting owner;

    private int position;

    public MeetingPortraitClickListener(ADA_EnterpriseStructureInMeeting owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        owner.dispatchClick("event_portrait_click", position);
    }
}
