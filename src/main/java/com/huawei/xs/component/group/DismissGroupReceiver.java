/*
 * Shows a notification when a public group is dismissed, then removes that group's entry from the
 * msg_notice preferences. The group name comes from the intent. If the intent has none, it is
 * looked up by group id. If both are null, the title is an empty string. The preference key is
 * built from the group conversation's thread id, so when no conversation matches the id, nothing
 * is removed and only an error is logged.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * 
 * Description： 解散群组广播的接收器（提示） <br>
 */
final class DismissGroupReceiver extends BroadcastReceiver
{

    final GroupAppLifecycle manager;

    DismissGroupReceiver(GroupAppLifecycle manager)
    {
        this.manager = manager;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        final String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");

        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");

        if (groupName == null)
        {
            groupName = PubGroupHelper.getGroupNameById(groupId);
        }

        // A group missing from both the intent and the lookup still gets a notification, with an
        // empty title.
        final String title = groupName == null ? "" : groupName;

        PubGroupHelper.showGroupNotification(context, groupId, title, null, null,
            ComponentResourceIds.str_notification_group_had_dismissed_002_008, false, "", null);

        final GroupConversation mConversation = GroupConversation.getConversationByUri(groupId);
        if (mConversation == null)
        {
            LogHelper.logError("APP_Group", "dimissGroup >-- mConversation = null groupId = " + groupId);
            return;
        }
        // The key must match exactly for the removal to take effect; for example, thread id 12
        // gives msg_notice_group_12.
        String key = "msg_notice_group_" + mConversation.getThreadId();
        PrefsCache.getPrefs(context, "msg_notice").remove(key);
    }
}
