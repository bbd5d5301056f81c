/*
 * Forwards scroll events from the meeting contact list to the letter-index service that
 * UCMeetingContactHandler attaches to its owner fragment.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.AbsListView;

final class ContactScrollListener implements AbsListView.OnScrollListener {
    final UCMeetingContactHandler handler;

    ContactScrollListener(UCMeetingContactHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The service is created only once the handler has processed a message, so scroll events
        // that arrive before that are dropped.
        if (this.handler.owner.contactService != null) {
            this.handler.owner.contactService.onPresenceUpdated(scrollState);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.handler.owner.contactService != null) {
            this.handler.owner.contactService.onPresenceRemoved(firstVisibleItem);
        }
    }
}
