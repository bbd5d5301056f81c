/*
 * Selection observer for ACT_UCSelectMultiUCContacts. Additions and removals both refresh the done
 * button from the list they receive, but only removals also pass that list to contactsFragment
 * through updateSelection.
 */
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
    public final void onAdded(ArrayList selection)
    {
        contactsActivity.updateDoneButton(selection);
    }

    @Override
    public final void onRemoved(ArrayList selection)
    {
        contactsActivity.updateDoneButton(selection);
        contactsActivity.contactsFragment.updateSelection(selection);
    }
}
