/*
 * Handles the reply to a group.DeleteMember request sent by DeleteMemberConfirmListener. On
 * success it removes the matching member from the member list screen and redraws it. On failure it
 * only logs, and on timeout it shows a short toast.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.group.pubgroup2.GroupMember;
import com.huawei.xs.component.group.util.GroupUtil;

final class DeleteMemberConfirmCallback extends ResultListener {
    final DeleteMemberConfirmListener clickListener;

    DeleteMemberConfirmCallback(DeleteMemberConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(ResultInfo data) {
        // On this path the deleted member's uri is read from the result label, not the source
        // field that DeleteMemberCallback uses.
        String groupMemberUri = data.getLabel();
        // The count is taken once; the loop breaks right after its single remove, so the stale
        // bound is never used.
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
        // The list is redrawn even when no member matched the uri.
        this.clickListener.memberList.refreshMemberList();
    }

    @Override
    public final void onFailure(ResultInfo data) {
        // The result code arrives in the timestamp field.
        long resultCode = data.getTimestamp();
        if (PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(this.clickListener.memberList.TAG, "The deleted member is failed because of poor network!");
        } else if (resultCode == 16) {
            LogHelper.logError(this.clickListener.memberList.TAG, "The deleted member is not exist!");
        }
    }

    @Override
    public final void onTimeout(ResultInfo data) {
        LogHelper.logDebug(this.clickListener.memberList.TAG, "Delete Member Timeout");
        Toast.makeText(this.clickListener.memberList.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProgress(ResultInfo data) {
    }
}
