package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.eab.ContactsCallback;

/**
 * Only the friend list reaches contactsFragment, with null as the second argument; the full list
 * is ignored, since ACT_AddParticipantInMeeting fetches friends only.
 */
final class AddParticipantCallback implements ContactsCallback {
    final ACT_AddParticipantInMeeting activity;

    AddParticipantCallback(ACT_AddParticipantInMeeting activity) {
        this.activity = activity;
    }

    @Override
    public final void onListLoaded(ArrayList contacts) {}

    @Override
    public final void onFriendsLoaded(ArrayList contacts) {
        this.activity.contactsFragment.refreshContacts(contacts, null);
    }
}
