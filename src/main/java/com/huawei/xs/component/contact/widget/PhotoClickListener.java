/*
 * Relays photo clicks from the contact list to the overlay's eventListener by re-sending them as a
 * new EVENT_PHOTO_CLICK intent that carries the same contact_id. Intents with any other action are
 * ignored.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class PhotoClickListener
    implements IntentListener
{
    final XSPNativeContactsListWithOverlay overlay;

    PhotoClickListener(XSPNativeContactsListWithOverlay overlay)
    {
        this.overlay = overlay;
    }
    
    @Override
    public final void onIntentReceived(Intent intent)
    {
        if ("EVENT_PHOTO_CLICK".equals(intent.getAction()))
        {  
            // When the incoming intent has no contact_id, -1 is forwarded.
            long contactId = intent.getLongExtra("contact_id", -1L);
            
            if (overlay.eventListener != null)
            {
                Intent eventIntent = new Intent("EVENT_PHOTO_CLICK");
                eventIntent.putExtra("contact_id", contactId);
                
                overlay.eventListener.onIntentReceived(eventIntent);
            }
        }
    }
}
