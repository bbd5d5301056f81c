package com.huawei.xs.component.contact.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactSummary;

final class ContactItemClickListener
        implements AdapterView.OnItemClickListener
{
    final XSPNativeContactsListWithOverlay overlay;

    ContactItemClickListener(XSPNativeContactsListWithOverlay overlay)
    {
        this.overlay = overlay;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Adapter items must be ContactSummary, or the cast throws.
        ContactSummary contact = (ContactSummary) overlay.adapter.getItem(position);
        long contactId = contact.getContactId();

        if (overlay.eventListener != null)
        {
            // Only the contact id is forwarded; without a listener, nothing happens.
            Intent intent = new Intent("EVENT_ITEM_CLICK");
            intent.putExtra("contact_id", contactId);

            overlay.eventListener.onIntentReceived(intent);
        }
    }
}
