/*
 * Handles the reply to each invitation sent by InviteMembersTask, and reaches the member list
 * activity through the task.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;

final class InviteResultCallback extends ResultListener {
    final InviteMembersTask task;

    InviteResultCallback(InviteMembersTask inviteMembersTask) {
        super();
        task = inviteMembersTask;
    }

    @Override
    public final void onSuccess(ResultInfo resultinfo) {
        // Each successful invitation refreshes the list, so inviting three accounts refreshes it
        // up to three times.
        task.activity.refreshMemberList();
    }

    @Override
    public final void onTimeout(ResultInfo resultinfo) {
        // Only the timeout path calls onRequestFinished.
        ACT_UCGroupMemberList.onRequestFinished(task.activity, 0);
        LogHelper.logDebug(task.activity.TAG, "Invite Timeout");
    }

    @Override
    public final void onFailure(ResultInfo resultinfo) {
        // The code comes from getTimestamp, narrowed to int. Code 0 has its own log line, and
        // every other code logs the same message.
        switch((int)resultinfo.getTimestamp()) {
            default:
                LogHelper.logError(task.activity.TAG, "Request timed out!");
                break;

            case 0: // '\0'
                LogHelper.logError(task.activity.TAG, "User's business number does not exist!");
                break;
        }
    }

    @Override
    public final void onProgress(ResultInfo resultinfo) {
    }
}
