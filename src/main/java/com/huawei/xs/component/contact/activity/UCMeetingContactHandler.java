/*
 * Builds the meeting contact list once ContactsLoader has filled the owner fragment's data. It
 * creates the letter-index service, attaches the scroll listener and hands the list and
 * multi-number map to the adapter.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.contact.widget.SortKeyLetterIndex;

final class UCMeetingContactHandler extends Handler {
    final FRA_UCMeetingUCContact owner;

    UCMeetingContactHandler(FRA_UCMeetingUCContact owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // A message arriving after the fragment is detached is dropped, because its views can no
        // longer be used.
        if (!this.owner.isDetached()) {
            // The service is created before the scroll listener is attached, because
            // ContactScrollListener reads it from the owner.
            this.owner.contactService = new SortKeyLetterIndex(this.owner.listView, this.owner.overlayText,
                    this.owner.groupList, this.owner.letterIndexBar);
            this.owner.listView.setOnScrollListener(new ContactScrollListener(this));
            this.owner.adapter.setData(this.owner.groupList, this.owner.contactMap);
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
