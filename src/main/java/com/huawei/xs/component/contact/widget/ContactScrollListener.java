/*
 * Scroll listener for an XSPNativeContactsListWithOverlay. It keeps the overlay letter view in
 * step with the list: the scroll state decides whether the view is shown, and each scroll puts the
 * first visible contact's initial in it. The same initial is also reported to the overlay's
 * eventListener as an EVENT_LETTER_CHANGED intent.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.huawei.rcs.contact.ContactSummary;

import java.util.Locale;

final class ContactScrollListener implements OnScrollListener
{
    final XSPNativeContactsListWithOverlay overlay;

    ContactScrollListener(XSPNativeContactsListWithOverlay overlay)
    {
        this.overlay = overlay;
    }

    /**
     * The overlay is shown while the list is dragged or flinging, and hidden when the list is idle
     * or the state is unknown.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {       
        switch (scrollState)
        {
        case OnScrollListener.SCROLL_STATE_IDLE:
            overlay.overlayView.setVisibility(View.GONE);

            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            overlay.overlayView.setVisibility(View.VISIBLE);
            break;
        case OnScrollListener.SCROLL_STATE_FLING:
            overlay.overlayView.setVisibility(View.VISIBLE);

            // A fling that reaches either end of the list hides the overlay, even though the list
            // is still moving.
            if (overlay.listView.getFirstVisiblePosition() == 0
                    || (overlay.listView.getLastVisiblePosition() == overlay.listView.getCount() - 1))
            {
                overlay.overlayView.setVisibility(View.GONE);
            }
            break;
        default:
            overlay.overlayView.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Runs on every scroll callback. It reads overlay.contacts at firstVisibleItem, so that
        // list must line up with the ListView's rows.
        if (overlay.contacts.size() > 0)
        {
            String sortKey = ((ContactSummary) overlay.contacts.get(firstVisibleItem)).getSortKey();
            // Contacts with a null or empty sort key leave the previous letter showing and send no
            // event.
            if ((sortKey == null) || (sortKey.length() <= 0))
            {
                return;
            }

            // Only the first character is used, uppercased with Locale.US; for a key "smith" the
            // overlay shows "S" and the intent carries letter "S".
            String key = ((ContactSummary) overlay.contacts.get(firstVisibleItem)).getSortKey().substring(0, 1).toUpperCase(Locale.US);

            overlay.overlayView.setText(key);
            
            if (overlay.eventListener != null)
            {
                Intent intent = new Intent("EVENT_LETTER_CHANGED");
                intent.putExtra("letter", key);
                
                overlay.eventListener.onIntentReceived(intent);
            }
        }
    }
}
