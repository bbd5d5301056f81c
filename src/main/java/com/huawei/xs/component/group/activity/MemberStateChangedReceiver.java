/*
 * Redraws the member list when a member-state broadcast arrives for the group shown on that
 * screen.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MemberStateChangedReceiver extends BroadcastReceiver {
    final ACT_UCGroupMemberList memberList;

    MemberStateChangedReceiver(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String receGroupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String memberUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");
        // A missing state reads as -1. The state and uri are only logged and do not pick what is
        // redrawn.
        int state = intent.getIntExtra("PARAM_PUBGROUP_MEMBER_STATE", -1);
        LogHelper.logDebug(this.memberList.TAG, "memberStateChanged:>>>" + memberUri + "<>" + state);
        // The screen's groupId is the receiver here, so a null id in the broadcast counts as a
        // mismatch and is only logged.
        if (this.memberList.groupId.equals(receGroupId)) {
            this.memberList.refreshMemberList();
        } else {
            LogHelper.logError(this.memberList.TAG, "memberStateChanged: groupId = " + this.memberList.groupId + " and receGroupId = " + receGroupId);
        }
    }
}
