/*
 * Main-thread half of GroupFetchTask. It delivers the recommended list through onFriendsLoaded,
 * not onListLoaded.
 */
package com.huawei.xs.component.contact.eab;

import java.util.ArrayList;

final class GroupPostTask implements Runnable {
    final GroupFetchTask task;
    final ArrayList contacts;
    
    GroupPostTask(GroupFetchTask task, ArrayList contacts) {
        this.task = task;
        this.contacts = contacts;
    }
    
    @Override
    public void run() {
        task.callback.onFriendsLoaded(contacts);
    }
}
