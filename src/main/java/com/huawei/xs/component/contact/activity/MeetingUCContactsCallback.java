/*
 * Passes each selection change, unchanged, to the meeting activity's contactsFragment through
 * updateSelection. The fragment must already exist when the first change arrives.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

final class MeetingUCContactsCallback
    implements SelectionChangedListener
{

    final ACT_UCSelectMultiUCContactsInMeeting meetingActivity;

    MeetingUCContactsCallback(ACT_UCSelectMultiUCContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onSelectionChanged(ArrayList selection)
    {
        meetingActivity.contactsFragment.updateSelection(selection);
    }
}
