/*
 * Applies a batch of group-count records to ContactManager's group-to-members map while holding
 * LOCK_ONE, which ContactRefreshTask also takes when it rebuilds that map. Each record's member
 * count picks an action. A count of 0 schedules a reload. A count of 1 refetches and stores that
 * group's members. A count of 2 removes the group. After a change to the map, message 1 is sent to
 * the manager's handler.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.rcs.eab.GroupCount;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// 处理通讯录变更的异步事件
final class ContactChangeTask implements Runnable {

    final ContactManager manager;

    /**
     * Raw list whose elements are cast to GroupCount. A null list makes run return without taking
     * the lock.
     */
    private List changes;

    protected ContactChangeTask(ContactManager manager, List changes) {
        this.manager = manager;
        this.changes = changes;
    }

    @Override
    public final void run() {
        if (changes == null) {
            return;
        }

        synchronized (ContactManager.LOCK_ONE) {

            Iterator itr = changes.iterator();

            while (itr.hasNext()) {
                GroupCount change = (GroupCount) itr.next();
                String group = change.getGroupName();
                switch (change.getMemberCount()) {

                    case 0:
                        manager.scheduleReload(false);
                        break;

                    case 1:
                        // Records with count 1 are ignored while the map is null or empty.
                        if (manager.contactsByGroup != null && manager.contactsByGroup.size() > 0) {
                            // A group not yet in the map also triggers scheduleReload(true), yet
                            // its members are still fetched and inserted right away.
                            if (!manager.contactsByGroup.containsKey(group))
                                manager.scheduleReload(true);

                            ConcurrentHashMap contacts = manager.getGroupMembers(group);
                            manager.contactsByGroup.put(group, contacts);
                            manager.handler.sendEmptyMessage(1);
                        }
                        break;

                    case 2:
                        // Message 1 is sent only when the group was present and has been removed.
                        if (manager.contactsByGroup.containsKey(group)) {
                            manager.contactsByGroup.remove(group);
                            manager.handler.sendEmptyMessage(1);
                        }
                        break;
                }
            }
        }
    }
}
