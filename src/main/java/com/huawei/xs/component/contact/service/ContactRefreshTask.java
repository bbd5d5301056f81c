/*
 * Rebuilds ContactManager's group-to-members map from the EAB group list while holding LOCK_ONE,
 * which ContactChangeTask also takes, so these two tasks never interleave. Group names are
 * collected, blank ones skipped, and sorted with the manager's pinyin comparator. They are then
 * inserted into a LinkedHashMap so iteration follows that order. Finally a refresh is scheduled.
 */
package com.huawei.xs.component.contact.service;

import android.text.TextUtils;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// 通讯录异步加载任务
final class ContactRefreshTask implements Runnable {

    final ContactManager manager;

    private ContactRefreshTask(ContactManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * The byte parameter is ignored; it only gives package code access to the private constructor.
     */
    ContactRefreshTask(ContactManager manager, byte byte0) {
        this(manager);
    }

    @Override
    public final void run() {
        synchronized (ContactManager.LOCK_ONE) {

            // Stored on the manager even when null or empty.
            manager.groupUris = EabApi.getGroups();

            LinkedHashMap contactMap;
            // A missing or empty group list still produces an empty map, never null.
            if (manager.groupUris == null || manager.groupUris.size() <= 0) {
                contactMap = new LinkedHashMap();
            } else {
                contactMap = new LinkedHashMap();
                for (String name : (List<String>) collectNames(manager.groupUris)) {
                    contactMap.put(name, manager.getGroupMembers(name));
                }
            }
            // The map is swapped in with one assignment rather than cleared and refilled in place.
            manager.contactsByGroup = contactMap;

            manager.scheduleRefresh();

            return;
        }
    }

    // 根据拼音排序
    private List collectNames(List groupUris) {
        List groups = new ArrayList();
        ContactGroup group;
        String groupName;
        for (Iterator iterator = groupUris.iterator(); iterator.hasNext(); ) {
            group = (ContactGroup) iterator.next();
            groupName = group.getGroupName();
            // Duplicate names stay in the list. The map keeps one key per name, in its first
            // position, holding the members from the later fetch.
            if (!TextUtils.isEmpty(groupName)) {
                groups.add(groupName);
            }
        }
        Collections.sort(groups, manager.pinyinComparator);
        return groups;
    }
}
