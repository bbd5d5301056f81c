package com.huawei.xs.component.contact.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;

/**
 * Item clicks of two lists: on an XSPNativeContactsListWithOverlay it forwards the contact id to the
 * overlay's listener; on an XSPPhonePresSelect it toggles the tapped contact's selection in the
 * owner's adapter, then redraws the list so the new state shows.
 */
final class ContactItemClickListener
        implements AdapterView.OnItemClickListener
{
    final XSPNativeContactsListWithOverlay overlay;

    /**
     * 所属XSPPhonePresSelect对象的引用
     */
    final XSPPhonePresSelect owner;

    ContactItemClickListener(XSPNativeContactsListWithOverlay overlay)
    {
        this.overlay = overlay;
        this.owner = null;
    }

    /**
     * default construction function.
     * 
     * @param builder XSPPhonePresSelect
     */
    ContactItemClickListener(XSPPhonePresSelect builder)
    {
        owner = builder;
        overlay = null;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (owner != null)
        {
            onPresSelectItemClick(position);
            return;
        }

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

    private void onPresSelectItemClick(int position)
    {
        long tempId = ((ContactNumber) owner.contacts.get(position)).getId();
        if (owner.adapter.isSelected((ContactNumber) owner.contacts.get(position)))
        {
            owner.adapter.removeSelectedId(tempId);
        }
        else
        {
            // Only selecting a contact updates the owner's stored photo id; unselecting leaves the
            // last stored value in place.
            owner.setSelectedContactId(((ContactNumber) owner.contacts.get(position)).getPhotoId());
            owner.adapter.addSelectedId(tempId);
        }

        owner.adapter.notifyDataSetChanged();

    }
}
