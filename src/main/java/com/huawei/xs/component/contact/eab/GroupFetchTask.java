/*
 * Pool task that takes RecommendedContacts' current list, which may be null, and posts it through
 * GroupPostTask. It sends no request of its own.
 */
package com.huawei.xs.component.contact.eab;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

final class GroupFetchTask implements Runnable {
    final ContactsCallback callback;
    
    GroupFetchTask(ContactsCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        ArrayList contacts = (ArrayList) RecommendedContacts.getContacts();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new GroupPostTask(this, contacts));
    }
}
