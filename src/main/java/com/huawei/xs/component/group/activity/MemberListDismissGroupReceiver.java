/*
 * Reacts to the result of dismissing the group. A nonzero code shows a timeout toast and leaves
 * the list open. A zero code clears the group's notice setting and closes the member list.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

final class MemberListDismissGroupReceiver extends BroadcastReceiver {
    final ACT_UCGroupMemberList activity;

    MemberListDismissGroupReceiver(ACT_UCGroupMemberList memberList)
    {
        super();
        activity = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        // A missing code extra defaults to 0, so it is handled as success.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", 0L);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("dimissGroup()*****************groupId = ")).append(groupId).append(" , resultCode = ").append(resultCode).toString());
        if(resultCode != 0L) {
            ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_show_send_group_timeout_006_023, 0);
            return;
        } else {
            GroupConversation conversation = GroupConversation.getConversationByUri(groupId);
            // The notice key is built from the conversation's thread id; thread 42 gives
            // msg_notice_group_42 in the msg_notice preferences. With no conversation nothing is
            // removed, but the activity still finishes.
            if(conversation != null) {
                LogHelper.logError(activity.TAG, (new StringBuilder("dimissGroup >-- mConversation = null groupId = ")).append(groupId).toString());
                String noticeKey = (new StringBuilder("msg_notice_group_")).append(conversation.getThreadId()).toString();
                PrefsCache.getPrefs(context, "msg_notice").remove(noticeKey);
            }
            activity.finish();
            return;
        }
    }
}
