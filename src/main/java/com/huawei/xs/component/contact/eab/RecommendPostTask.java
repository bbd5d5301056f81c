/*
 * Main-thread half of RecommendFetchTask. It passes the summary list to the fetch task's callback
 * through onListLoaded.
 */
package com.huawei.xs.component.contact.eab;

import java.util.ArrayList;

final class RecommendPostTask implements Runnable {
    final RecommendFetchTask task;
    final ArrayList contacts;
    
    RecommendPostTask(RecommendFetchTask task, ArrayList contacts) {
        this.task = task;
        this.contacts = contacts;
    }
    
    @Override
    public void run() {
        task.callback.onListLoaded(contacts);
    }
}
