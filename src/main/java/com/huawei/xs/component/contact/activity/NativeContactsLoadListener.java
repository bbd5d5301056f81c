/*
 * Receives native contacts for the meeting-manage picker. The list is always stored in
 * pendingContacts and, if the single-select fragment exists, passed to it as the second refresh
 * argument. Friend lists are ignored.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.contact.eab.ContactsCallback;

final class NativeContactsLoadListener implements ContactsCallback
{

    @Override
    public final void onListLoaded(ArrayList contacts)
    {
        // The list is stored before the fragment check, so it is kept even while the fragment is
        // still null.
        manageActivity.pendingContacts = contacts;
        if (manageActivity.singleSelectFragment != null)
            manageActivity.singleSelectFragment.refreshContacts(null, contacts);
        else
            LogHelper.logDebug("ACT_SELECT_NATIVE_CONTACTS", "mNativeContactsFragment is null....");
    }

    @Override
    public final void onFriendsLoaded(ArrayList contacts)
    {
    }


    NativeContactsLoadListener(ACT_UCSelectSingleNativeContactsByMeetingManage activity)
    {
        manageActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsByMeetingManage manageActivity;
}
