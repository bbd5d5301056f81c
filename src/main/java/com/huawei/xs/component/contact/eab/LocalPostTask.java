/*
 * Main-thread half of LocalFetchTask. It passes the search result to the fetch task's callback
 * through onListLoaded.
 */
package com.huawei.xs.component.contact.eab;

import java.util.ArrayList;

final class LocalPostTask implements Runnable {
    final LocalFetchTask task;
    final ArrayList contacts;
    
    LocalPostTask(LocalFetchTask task, ArrayList contacts) {
        this.task = task;
        this.contacts = contacts;
    }
    
    @Override
    public void run() {
        task.callback.onListLoaded(contacts);
    }
}
