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
    public final void onFriendsLoaded(ArrayList contacts)
    {
    }

    @Override
    public final void onListLoaded(ArrayList contacts)
    {
        // Contacts are stored and shown before the selected numbers are replaced and pushed, and the done label
        // is updated last.
        meetingActivity.contacts = contacts;
        meetingActivity.contactsFragment.refreshContacts(null, contacts);
        meetingActivity.replaceSelectedNumbers(contacts);
        meetingActivity.refreshSelectedContacts();
        meetingActivity.updateDoneLabel(meetingActivity.selectedContacts);
    }
}
