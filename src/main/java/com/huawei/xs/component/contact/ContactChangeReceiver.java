/*
 * Fans out the contact refresh broadcasts that ContactComponent registers this receiver for. Every
 * received intent notifies ContactNotifier observers with a null argument. Only the
 * refreash_native_contacts action also marks ContactDataNotifier as changed and notifies it with
 * the content-URI string.
 */
package com.huawei.xs.component.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.contact.service.ContactNotifier;
import com.huawei.xs.widget.contacts.service.ContactDataNotifier;

/**
 * @Class description: 用于对联系人变化接收器。
 */
final class ContactChangeReceiver extends BroadcastReceiver {
    final ContactComponent owner;
    
    ContactChangeReceiver(ContactComponent owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logDebug(owner.tag, "contact change received, notify observers.");
        // Runs for both registered actions, refreash_uc_contacts and refreash_native_contacts,
        // before the action is checked.
        ContactNotifier.getInstance().notifyObservers(null);
        // A change of the phone's contacts also makes the contacts repository reload them.
        if ("refreash_native_contacts".equals(intent.getAction())) {
            ContactDataNotifier.getInstance().setChanged();
            ContactDataNotifier.getInstance().notifyObservers("Contacts.CONTENT_URI");
        }
    }
}
