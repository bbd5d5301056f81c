/*
 * Fills the fragment's contact list from ContactManager and prepares it for display. Each contact
 * gets its nickname filled and its number replaced by its account. Contacts with several numbers
 * are recorded in contactMap under their account. Message 0 is then sent to the fragment's
 * handler, which builds the list view.
 */
package com.huawei.xs.component.contact.activity;

import java.util.List;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.service.ContactManager;

final class ContactsLoader implements Runnable {
    final FRA_UCMeetingUCContact fragment;

    ContactsLoader(FRA_UCMeetingUCContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.groupList = ContactManager.getInstance().getAllContacts();
        if (this.fragment.groupList == null) {
            LogHelper.logError("FRA_UCMeetingUCContact", "contact--->mUCContacts is null");
        } else {
            int size = this.fragment.groupList.size();
            int i;
            for (i = 0; i < size; ++i) {
                UcContact contact = (UcContact) this.fragment.groupList.get(i);
                FRA_UCMeetingUCContact.fillNickname(contact);
                // The first contact seen for an account keeps its map entry. A contact with two
                // numbers is stored, while one with a single number is not.
                if (!this.fragment.contactMap.containsKey(contact.account)) {
                    List numbers = contact.getNumbers();
                    if ((numbers != null) && (numbers.size() > 1)) {
                        this.fragment.contactMap.put(contact.account, numbers);
                    }
                }

                contact.number = contact.account;
            }

            LogHelper.logError("FRA_UCMeetingUCContact", "contact--->mUCContact.size=="
                    + this.fragment.groupList.size() + "  mUCMap.size==" + this.fragment.contactMap.size());
            // An empty result sends no message, so the view is not rebuilt and keeps whatever it
            // showed before.
            if (this.fragment.groupList.size() > 0) {
                this.fragment.handler.sendEmptyMessage(0);
            }
        }

    }
}
