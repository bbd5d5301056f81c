/*
 * Reports the outcome of an invite-member request on the member list screen. It first marks the
 * request finished, then shows at most one toast per screen, chosen by the result code. Shared
 * state is the memberList flag initialized, which this receiver sets on its first handled
 * broadcast.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.util.GroupUtil;

final class InviteMemberReceiver extends BroadcastReceiver {
    final ACT_UCGroupMemberList memberList;

    InviteMemberReceiver(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String memberUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");
        // A missing result code reads as -1 and goes through the same checks as a real one.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        // The request is marked finished before the initialized guard, so later broadcasts still
        // end the pending request even though they show no toast.
        ACT_UCGroupMemberList.onRequestFinished(this.memberList, 0);
        LogHelper.logDebug(this.memberList.TAG, "****inviteMemberRSP()***groupId = " + groupId + "   memberUri = " + memberUri + "   resultCode = " + resultCode);
        // Once initialized is true, every later broadcast stops here after logging. Only the first
        // broadcast, when the flag is still false, shows a toast.
        if (this.memberList.initialized) {
            return;
        }
        this.memberList.initialized = true;
        // When PubGroupHelper.isValidGroupType accepts the code, the generic failure toast is
        // shown and the switch is skipped.
        if (PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(this.memberList.TAG, "Send invite member request failed because of poor network!");
            ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_action_send_add_member_failed_002_025, 0);
            return;
        }
        // The long is narrowed to int for the switch. Values outside the int range keep only their
        // low 32 bits.
        switch ((int) resultCode) {
            // Code 0 shows the success toast and returns before the generic failure toast below.
            case 0:
                LogHelper.logDebug(this.memberList.TAG, "Send invite member request succeed!");
                ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_action_send_add_member_succeed_002_019, 0);
                return;
            // Codes 10 and 18 share the exceed-max toast and return early.
            case 10:
            case 18:
                LogHelper.logError(this.memberList.TAG, "Send invite member request failed because of inviting user is exceed max number!");
                ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_action_send_add_member_exceed_max_num_002_026, 0);
                return;
            // Codes 13, 19 and 31 only add a specific log line. They then fall through to the same
            // failure toast as any unknown code.
            case 13:
                LogHelper.logError(this.memberList.TAG, "Send invite member request failed because of user is not same corporate!");
                break;
            case 19:
                LogHelper.logError(this.memberList.TAG, "Send invite member request failed because of inviting user is not exist!");
                break;
            case 31:
                LogHelper.logError(this.memberList.TAG, "Send invite member request failed because of inviter is not owner!");
                break;
            default:
                break;
        }
        ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_action_send_add_member_failed_002_025, 0);
    }
}
