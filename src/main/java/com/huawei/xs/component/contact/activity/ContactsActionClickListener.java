/*
 * Routes a click on the fragment's action view by its fragmentStyle. Style 0 opens the device's
 * native contacts, and styles 3, 17 and 18 reload the fragment's data. Style 16 starts the in-call
 * supplement picker for a result under request code 1101. Any other style does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.contact.util.NativeContactsLauncher;

class ContactsActionClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        switch (baseFragment.fragmentStyle)
        {
        case 0:
            NativeContactsLauncher.openNativeContacts(baseFragment.getActivity());
            break;

        case 3:
            baseFragment.onDataChanged();
            break;

        case 16:
            // The picker is started with an empty bundle, so it receives no extra arguments.
            Bundle bundle = new Bundle();
            ActivityNavigator.launchActivityForResult(baseFragment.getActivity(), ACT_UCSelectSingleNativeContactsInCallSupplement.class, bundle, 1101);
            break;

        case 17:
        case 18:
            baseFragment.onDataChanged();
            break;

        default:
            break;
        }
    }

    ContactsActionClickListener(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
    final FRA_ContactsBase baseFragment;
}
