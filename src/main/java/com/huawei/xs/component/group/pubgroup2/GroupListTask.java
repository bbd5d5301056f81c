/*
 * Runnable that calls PubGroupApi.getGroupList on whichever thread runs it and ignores the
 * returned list.
 */
package com.huawei.xs.component.group.pubgroup2;

import com.huawei.rcs.pubgroup.PubGroupApi;

final class GroupListTask implements Runnable {
    GroupListTask() {
    }

    @Override
    public final void run() {
        PubGroupApi.getGroupList();
    }
}
