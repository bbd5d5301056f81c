/*
 * Responds to a member-deleted broadcast by closing the wait dialog and refreshing the group
 * detail screen. It looks up the group named in the broadcast and checks whether any visible
 * member other than the current user remains.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.group.util.GroupUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class MemberDeletedReceiver extends BroadcastReceiver {
    final ACT_UCGroupDetail detail;

    MemberDeletedReceiver(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The wait dialog is closed first, so it closes even when the group lookup below fails.
        this.detail.dismissWaitDialog();
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(this.detail.TAG, "****memberDeleted()****groupId = " + groupId);
        // The group comes from the broadcast's id, not from the id the screen holds.
        PublicGroup pubGroup = PubGroupApi.queryGroupInfo(groupId);
        // A missing group returns without a refresh, so the screen keeps its old data.
        if (pubGroup == null) {
            LogHelper.logError(this.detail.TAG, "The PubGroup is null!");
            return;
        }
        ArrayList entryList = (ArrayList) PubGroupHelper.getVisibleMembers(pubGroup);
        // With no visible members left, the screen refreshes at once and the scan is skipped.
        if (entryList.size() == 0) {
            this.detail.refreshGroupDetail();
            return;
        }
        // Each member's label is resolved through EabApi to a contact, and that contact's uri is
        // compared with the last logged-in user id.
        String id = LoginApi.getLastUserId();
        // set as soon as a member whose uri differs from the current user is met
        boolean hasOther = false;
        Iterator it = entryList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!id.equals(EabApi.getContact(((EntryInfo) it.next()).getLabel()).getUri())) {
                    hasOther = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Both branches call refreshGroupDetail, so hasOther does not change what the screen does.
        if (hasOther) {
            this.detail.refreshGroupDetail();
        } else {
            this.detail.refreshGroupDetail();
        }
    }
}
