/*
 * Handler bound to the looper of the thread that constructs it. It carries out contact-change
 * messages for a UCContactChangeListener: what=1 updates one contact and announces a refresh, and
 * what=2 reloads all contacts.
 */
package com.huawei.xs.component.contact.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.ContactNumber;

final class ContactChangeHandler extends Handler
{

    final UCContactChangeListener contactListener;

    ContactChangeHandler(UCContactChangeListener contactlistener)
    {
        super();
        contactListener = contactlistener;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // obj must hold a ContactNumber. The update is only submitted to the ContactManager pool,
        // so the refreash_uc_contacts broadcast can arrive before the update finishes.
        case 1: // '\001'
            ContactNumber contactNumber = (ContactNumber)msg.obj;
            ContactManager.getInstance().updateContact(contactNumber);
            LocalBroadcastManager.getInstance(contactListener.context).sendBroadcast(new Intent("refreash_uc_contacts"));
            return;

        // Any other what value falls through and is ignored.
        case 2: // '\002'
            ContactManager.getInstance().loadAllContacts();
            return;
        }
    }
}
