package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.eab.ContactsCallback;

import java.util.ArrayList;

final class NativeMeetingSelectCallback
    implements ContactsCallback
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    NativeMeetingSelectCallback(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onUcContactsLoaded(ArrayList arraylist)
    {
    }

    @Override
    public final void onNativeContactsLoaded(ArrayList arraylist)
    {
        // Contacts are stored and shown before access$3100 and access$2600 run, and the done label
        // is updated last.
        meetingActivity.contacts = arraylist;
        meetingActivity.contactsFragment.refreshContacts(null, arraylist);
        ACT_UCSelectMultiNativeContactsInMeeting.access$3100(meetingActivity, arraylist);
        ACT_UCSelectMultiNativeContactsInMeeting.access$2600(meetingActivity);
        meetingActivity.updateDoneLabel(meetingActivity.selectedContacts);
    }
}
