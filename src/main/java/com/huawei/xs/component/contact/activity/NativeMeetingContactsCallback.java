/*
 * Passes each selection change, unchanged, to the native meeting activity's contactsFragment
 * through updateSelection. The fragment must be set before the first change arrives.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

final class NativeMeetingContactsCallback
    implements SelectionChangedListener
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    NativeMeetingContactsCallback(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onSelectionChanged(ArrayList selection)
    {
        meetingActivity.contactsFragment.updateSelection(selection);
    }
}
