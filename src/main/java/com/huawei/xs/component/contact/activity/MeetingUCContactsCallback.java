package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

final class MeetingUCContactsCallback
    implements ContactListCallback2
{

    final ACT_UCSelectMultiUCContactsInMeeting meetingActivity;

    MeetingUCContactsCallback(ACT_UCSelectMultiUCContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onContactsChanged(ArrayList arraylist)
    {
        // Passes each changed list straight to the fragment's selection.
        meetingActivity.contactsFragment.updateSelection(arraylist);
    }
}
