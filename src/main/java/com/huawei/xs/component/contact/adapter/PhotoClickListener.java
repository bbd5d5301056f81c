/*
 * Handles a click on a contact's portrait. If the adapter has a photo handler, it sends that
 * handler an EVENT_PHOTO_CLICK intent whose "contact_id" extra is the contact's id. The handler is
 * read when the click happens, and a null handler makes the click do nothing.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.contact.ContactSummary;

final class PhotoClickListener implements View.OnClickListener
{
    final ContactAdapter adapter;

    final ContactSummary contact;

    PhotoClickListener(ContactAdapter adapter, ContactSummary contact)
    {
        this.adapter = adapter;
        this.contact = contact;
    }

    public void onClick(View v)
    {
        if (adapter.photoClickHandler != null)
        {
            Intent intent = new Intent("EVENT_PHOTO_CLICK");

            intent.putExtra("contact_id", contact.getContactId());
            adapter.photoClickHandler.onIntentReceived(intent);
        }
    }
}
