package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * Closes ACT_UCGroupMemberList once a dismiss-group request has succeeded.
 */
final class MemberListDismissGroupReceiver extends BroadcastReceiver {
    final ACT_UCGroupMemberList activity;

    MemberListDismissGroupReceiver(ACT_UCGroupMemberList actucgroupmemberlist)
    {
        super();
        activity = actucgroupmemberlist;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String s = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        long l = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", 0L);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("dimissGroup()*****************groupId = ")).append(s).append(" , resultCode = ").append(l).toString());
        // A nonzero result code keeps the activity open and only shows a toast.
        if(l != 0L) {
            ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_show_send_group_timeout_006_023, 0);
            return;
        } else {
            GroupConversation conversation = GroupConversation.getConversationByUri(s);
            if(conversation != null) {
                LogHelper.logError(activity.TAG, (new StringBuilder("dimissGroup >-- mConversation = null groupId = ")).append(s).toString());
                // Drops the group's notice flag from the "msg_notice" prefs; for conversation id
                // 42 the key is "msg_notice_group_42". The activity finishes whether or not a
                // conversation was found.
                String s1 = (new StringBuilder("msg_notice_group_")).append(conversation.getThreadId()).toString();
                PrefsCache.getPrefs(context, "msg_notice").remove(s1);
            }
            activity.finish();
            return;
        }
    }
}
