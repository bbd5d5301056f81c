/*
 * Keeps the meeting activity's done label in step with its selection. Additions and removals both
 * pass the list they receive to updateDoneLabel, so either direction uses the same update.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.ContactListCallback;

import java.util.ArrayList;

final class NativeMeetingDoneLabelCallback
    implements ContactListCallback
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    NativeMeetingDoneLabelCallback(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onAdded(ArrayList selection)
    {
        meetingActivity.updateDoneLabel(selection);
    }

    @Override
    public final void onRemoved(ArrayList selection)
    {
        meetingActivity.updateDoneLabel(selection);
    }
}
