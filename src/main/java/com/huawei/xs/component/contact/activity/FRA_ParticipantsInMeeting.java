/*
 * Contact list variant for meeting participants: each data change opens the single-native-contact
 * selection screen, passing the currently selected contacts. It also hides the native-contacts
 * entry and shows the enterprise entry.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.huawei.xs.component.base.util.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;

public class FRA_ParticipantsInMeeting extends FRA_Contacts
{

    @Override
    protected final void onDataChanged()
    {
        FragmentActivity activity = getActivity();
        // selectedContacts is inherited from FRA_Contacts; when it is null, the launched screen
        // receives an empty Bundle.
        ArrayList selectedContacts = this.selectedContacts;
        Bundle extras = new Bundle();
        if (selectedContacts != null)
        {
            extras.putSerializable(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", (Serializable) selectedContacts);
        }
        ActivityNavigator.launchActivityForResult(activity, ACT_UCSelectSingleNativeContactsByMeetingManage.class,
                extras, 1001);
    }

    @Override
    protected final void initViews(View v,
            Bundle savedInstanceState)
    {
        super.initViews(v, savedInstanceState);
        enterNativeContactsButton.setVisibility(View.GONE);
        enterEabButton.setVisibility(View.VISIBLE);
    }

}
