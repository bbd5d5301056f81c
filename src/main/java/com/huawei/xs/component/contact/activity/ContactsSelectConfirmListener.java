/*
 * Confirms the contact picked in the contacts fragment. When the selected item is a UcContact, it
 * closes the dialog, returns the contact to the caller with RESULT_OK and finishes the activity.
 * Any other selection, or none, leaves everything open.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.itf.contact.UcContact;

class ContactsSelectConfirmListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        UcContact contact;
        if (contactsFragment.selectedItem == null || !(contactsFragment.selectedItem instanceof UcContact))
            contact = null;
        else
            contact = (UcContact)contactsFragment.selectedItem;
        if (contact != null)
        {
            contactsFragment.dismissDialog();
            Intent intent = new Intent();
            // The contact travels as an intent extra, so UcContact must be a type putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            // The contact is sent back under the EXTRA_PARAM_CONTACT key.
            contactsFragment.getActivity().setResult(Activity.RESULT_OK, intent);
            contactsFragment.getActivity().finish();
        }
    }

    ContactsSelectConfirmListener(FRA_Contacts fragment)
    {
        contactsFragment = fragment;
    }
    final FRA_Contacts contactsFragment;
}
