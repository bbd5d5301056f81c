package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

final class NativeMeetingContactsCallback
    implements ContactListCallback2
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    NativeMeetingContactsCallback(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onContactsChanged(ArrayList arraylist)
    {
        // Passes each changed list to the fragment's selection; contactsFragment must already
        // exist.
        meetingActivity.contactsFragment.updateSelection(arraylist);
    }
}
