/*
 * Holder for title rows of ADA_EnterpriseStructureInMeeting, with only a title label and the
 * owning adapter.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.TextView;

public final class MeetingTitleHolder
    extends MeetingHolderBase
{
    public TextView titleText;
    final ADA_EnterpriseStructureInMeeting meeting;

    public MeetingTitleHolder(
        ADA_EnterpriseStructureInMeeting owner)
    {
        super(owner);
        this.meeting = owner;
    }
}
