package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.ContactListCallback;

import java.util.ArrayList;

final class UCContactsListener
    implements ContactListCallback
{

    final ACT_UCSelectMultiUCContacts contactsActivity;

    UCContactsListener(ACT_UCSelectMultiUCContacts act)
    {
        contactsActivity = act;
    }

    @Override
    public final void onAdded(ArrayList arraylist)
    {
        contactsActivity.updateDoneButton(arraylist);
    }

    @Override
    public final void onRemoved(ArrayList arraylist)
    {
        // A reset also pushes the list into the fragment; a plain change only updates the done
        // button.
        contactsActivity.updateDoneButton(arraylist);
        contactsActivity.contactsFragment.updateSelection(arraylist);
    }
}
