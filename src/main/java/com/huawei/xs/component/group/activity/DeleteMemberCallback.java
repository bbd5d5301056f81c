/*
 * Removes a member from the member list screen when the remote group.DeleteMember call succeeds,
 * and reports failures and timeouts. DeleteMemberClickListener sends the request with an instance
 * of this callback, and each method works on that listener's memberList.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.pubgroup2.GroupMember;
import com.huawei.xs.component.group.util.GroupUtil;

/**
 * Handles the result of removing the selected member. Success drops the first member whose uri
 * matches the returned source, then redraws the list even when none matched.
 */
final class DeleteMemberCallback extends ResultListener {
    final DeleteMemberClickListener clickListener;

    DeleteMemberCallback(DeleteMemberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(ResultInfo data) {
        // On this path the deleted member's uri comes back in the source field of the result.
        String groupMemberUri = data.getSource();
        // The size is read once before the loop. That is enough because the loop stops right after
        // the one remove it does.
        int memberCount = this.clickListener.memberList.members.size();
        int i = 0;
        while (true) {
            if (i < memberCount) {
                if (groupMemberUri.equals(((GroupMember) this.clickListener.memberList.members.get(i)).getLabel())) {
                    this.clickListener.memberList.members.remove(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        this.clickListener.memberList.refreshMemberList();
    }

    @Override
    public final void onFailure(ResultInfo data) {
        // The failure result code is carried in the timestamp field.
        long resultCode = data.getTimestamp();
        // When PubGroupHelper.isValidGroupType accepts the code, the failure is only logged and
        // the user sees no toast.
        if (PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(this.clickListener.memberList.TAG, "The deleted member is failed because of poor network!");
        } else if (resultCode == 16) {
            LogHelper.logError(this.clickListener.memberList.TAG, "The deleted member is not exist!");
            ToastHelper.showPersistentToast(this.clickListener.memberList.activity, ComponentResourceIds.str_group_action_set_delete_menbers_toast_002_030, 0);
        }
    }

    @Override
    public final void onTimeout(ResultInfo data) {
        LogHelper.logDebug(this.clickListener.memberList.TAG, "Delete Member Timeout");
        // A timeout leaves the member list unchanged.
        Toast.makeText(this.clickListener.memberList.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public final void onProgress(ResultInfo data) {
    }
}
