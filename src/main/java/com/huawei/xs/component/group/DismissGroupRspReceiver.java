/*
 * Handles the result of this user's own request to dismiss a group. A non-zero result code,
 * including the -1 default for a missing extra, is only logged. On success, it looks up the
 * group's conversation, drops that conversation's notice cache entry, and posts a "group
 * dismissed" notification when a group name can be found.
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
 * <p>
 * Title: 解散群处理结果通知
 * </p>
 * <p>
 * Description: 解散群请求结果通知
 * </p>
 * 
 */
final class DismissGroupRspReceiver extends BroadcastReceiver
{
    /**
     * 所属GroupAppLifecycle对象的引用
     */
    final GroupAppLifecycle owner;

    /**
     * default construction function.
     * 
     * @param builder GroupAppLifecycle
     */
    DismissGroupRspReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");

        LogHelper.logDebug("APP_Group", "dimissGroupRSP()*********" + "groupId = " + groupId
                + "  , groupName = " + groupName + "  ,resultCode" + resultCode);

        // Only a result code of exactly 0 counts as success.
        if (0L != resultCode)
        {
            LogHelper.logDebug("APP_Group", "Send dimiss group request failed!");

        } else
        {
            // Without a local conversation for the group id, the method returns before touching
            // the cache or notifying.
            GroupConversation mConversation = GroupConversation.getConversationByUri(groupId);

            if (null == mConversation)
            {
                LogHelper.logError("APP_Group", "dimissGroup >-- mConversation = null" + " groupId = "
                        + groupId);
                return;
            }

            // 删除该群的通知缓存
            String key = "msg_notice_group_" + mConversation.getThreadId();
            // The key is built from the conversation's thread id; thread id 42, for example, gives
            // "msg_notice_group_42" in the "msg_notice" prefs.
            PrefsCache.getPrefs(context, "msg_notice").remove(key);

            // The group name falls back to the one PubGroupHelper resolves from the id; if that is
            // also null, no notification is shown.
            if (null == groupName)
            {
                groupName = PubGroupHelper.getGroupNameById(groupId);
            }
            if (null != groupName)
            {
                PubGroupHelper.showGroupNotification(context, groupId, groupName, null, null,
                        ComponentResourceIds.str_notification_group_had_dismissed_002_008, false, "", null);
            }
        }
    }
}
