/*
 * Pool task that calls ContactApi.getContactsBySearch with an empty search string, 1 and false. It
 * then posts the result through LocalPostTask so onListLoaded runs on the main looper.
 */
package com.huawei.xs.component.contact.eab;

import android.os.Handler;
import android.os.Looper;

import com.huawei.rcs.contact.ContactApi;

import java.util.ArrayList;

final class LocalFetchTask implements Runnable {
    final ContactsCallback callback;
    
    LocalFetchTask(ContactsCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        ArrayList contacts = (ArrayList) ContactApi.getContactsBySearch("",
                1,
                false);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LocalPostTask(this, contacts));
    }
}
