/*
 * Opens a multi-select native contact picker for a result whenever the contact data changes, and
 * hands it the fragment's current selection. instantMeetingMode picks the picker:
 * ACT_UCInstantMeetingSelectMultiNativeContacts when true,
 * ACT_UCSelectMultiNativeContactsInMeeting otherwise. Both launches use request code 1001.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.huawei.xs.component.base.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * ucconference contact
 */
public class FRA_ContactsInMeeting extends FRA_Contacts
{

    @Override
    protected final void onDataChanged()
    {
        if (instantMeetingMode)
        {
            FragmentActivity activity = getActivity();
            ArrayList contacts = this.selectedContacts;
            Bundle bundle = new Bundle();
            // With no selection the bundle goes out empty, so the picker gets no selected-contacts
            // extra.
            if (contacts != null)
            {
                bundle.putSerializable(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", contacts);
            }
            ActivityNavigator.launchActivityForResult(activity,
                ACT_UCInstantMeetingSelectMultiNativeContacts.class, bundle, 1001);
        }
        else
        {
            FragmentActivity activity = getActivity();
            ArrayList contacts = this.selectedContacts;
            Bundle bundle = new Bundle();
            if (contacts != null)
            {
                bundle.putSerializable(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", contacts);
            }
            ActivityNavigator.launchActivityForResult(activity,
                ACT_UCSelectMultiNativeContactsInMeeting.class, bundle, 1001);
        }
    }
}
