/*
 * A long press on a contact row opens the fragment's call menu for that contact. A UcContact is
 * called at its URI, and a ContactSummary at the first number of its full record. Header positions
 * and items of other types are not consumed.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.base.itf.contact.UcContact;

class ContactsItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        // Header rows shift list positions, so the adapter index is the position minus the header
        // count. For example, with 2 headers, position 5 maps to item 3, and positions 0 and 1
        // return false.
        int itemIndex = position - baseFragment.getHeaderCount();
        if (itemIndex < 0)
            return false;
        Object obj = baseFragment.adapter.getItem(itemIndex);
        if (obj instanceof UcContact)
        {
            UcContact contact = (UcContact)obj;
            baseFragment.showCallMenu(baseFragment.getActivity(), contact.uri);
            return true;
        }
        if (obj instanceof ContactSummary)
        {
            ContactInfo2 contactInfo = ContactApi.getContact(((ContactSummary)obj).getContactId());
            if (contactInfo != null && contactInfo.getNumbers() != null && contactInfo.getNumbers().size() != 0)
            {
                String number = ((ContactNumber)contactInfo.getNumbers().get(0)).getNumber();
                baseFragment.showCallMenu(baseFragment.getActivity(), number);
            }
            // A summary is consumed even when its contact has no numbers: no menu appears, and the
            // press is not passed on.
            return true;
        } else
        {
            return false;
        }
    }

    ContactsItemLongClickListener(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
    final FRA_ContactsBase baseFragment;
}
