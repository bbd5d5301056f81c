/*
 * Main-thread half of FriendsFetchTask. It delivers the captured list to the fetch task's callback
 * through onFriendsLoaded.
 */
package com.huawei.xs.component.contact.eab;

import java.util.ArrayList;

final class FriendsPostTask implements Runnable {
    final FriendsFetchTask task;
    final ArrayList contacts;
    
    FriendsPostTask(FriendsFetchTask task, ArrayList contacts) {
        this.task = task;
        this.contacts = contacts;
    }
    
    @Override
    public void run() {
        task.callback.onFriendsLoaded(contacts);
    }
}
