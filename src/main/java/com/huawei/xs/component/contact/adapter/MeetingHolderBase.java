/*
 * Common base of the meeting row holders that keeps the owning ADA_EnterpriseStructureInMeeting.
 */
package com.huawei.xs.component.contact.adapter;

class MeetingHolderBase
{
    final ADA_EnterpriseStructureInMeeting owner;

    MeetingHolderBase(ADA_EnterpriseStructureInMeeting owner)
    {
        this.owner = owner;
    }
}
