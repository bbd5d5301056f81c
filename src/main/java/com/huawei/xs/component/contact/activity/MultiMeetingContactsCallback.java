/*
 * Keeps the multi-select meeting picker's done button in step with the selection. Additions and
 * removals both pass the contact list they report to updateDoneButton, so the two events are
 * handled alike.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.service.ContactListCallback;

final class MultiMeetingContactsCallback implements ContactListCallback
{

    @Override
    public final void onAdded(ArrayList contacts)
    {
        this.multiMeetingActivity.updateDoneButton(contacts);
    }

    @Override
    public final void onRemoved(ArrayList contacts)
    {
        this.multiMeetingActivity.updateDoneButton(contacts);
    }

    MultiMeetingContactsCallback(ACT_UCSelectMultiUCContactsInMeeting activity)
    {
        multiMeetingActivity = activity;
    }
    final ACT_UCSelectMultiUCContactsInMeeting multiMeetingActivity;
}
