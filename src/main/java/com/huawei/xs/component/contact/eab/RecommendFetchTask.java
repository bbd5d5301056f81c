/*
 * Pool task that loads ContactApi.getContactSummaryList(1) and posts it through RecommendPostTask.
 * The list therefore reaches onListLoaded on the main looper.
 */
package com.huawei.xs.component.contact.eab;

import android.os.Handler;
import android.os.Looper;

import com.huawei.rcs.contact.ContactApi;

import java.util.ArrayList;

final class RecommendFetchTask implements Runnable {
    final ContactsCallback callback;
    
    RecommendFetchTask(ContactsCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        ArrayList contacts = (ArrayList) ContactApi
                .getContactSummaryList(1);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RecommendPostTask(this, contacts));
    }
}
