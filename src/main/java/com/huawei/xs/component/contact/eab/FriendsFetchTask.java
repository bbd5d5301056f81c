/*
 * Pool task that reads all contacts from ContactManager and posts them through FriendsPostTask.
 * This way ContactsCallback.onFriendsLoaded runs on the main looper rather than on the pool
 * thread.
 */
package com.huawei.xs.component.contact.eab;

import android.os.Handler;
import android.os.Looper;

import com.huawei.xs.component.contact.service.ContactManager;

import java.util.ArrayList;

final class FriendsFetchTask implements Runnable {
    final ContactsCallback callback;
    
    FriendsFetchTask(ContactsCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        ArrayList contacts = ContactManager.getInstance().getAllContacts();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FriendsPostTask(this, contacts));
    }
}
