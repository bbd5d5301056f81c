/*
 * Opens ACT_UCManuallyEnterContact for a result, handing it the contacts already selected so the
 * manual-entry screen can take them into account.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.huawei.xs.component.base.util.ActivityNavigator;

import java.util.ArrayList;

final class ManualEnterClickListener implements View.OnClickListener {
    final FRA_UCSelectedContactsInMeetingManager manager;

    ManualEnterClickListener(FRA_UCSelectedContactsInMeetingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.manager.getActivity();
        ArrayList selectedContacts = this.manager.selectedContacts;
        Bundle bundle = new Bundle();
        // With no selection, the extra is left out and an empty bundle is passed.
        if (selectedContacts != null) {
            bundle.putSerializable(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", selectedContacts);
        }

        // The result returns under request code 1002, so whichever code handles the result must
        // match this value.
        ActivityNavigator.launchActivityForResult(activity, ACT_UCManuallyEnterContact.class, bundle, 1002);
    }
}
