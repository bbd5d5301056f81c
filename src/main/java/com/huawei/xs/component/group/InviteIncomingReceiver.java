/*
 * Handles an incoming invitation to join a group. It reads the group id, name, detail text, owner
 * URI and group URL, logs them, and caches the group name by id. It then posts an invitation
 * notification that is passed true, the type string "1", the group URL and a group-invitation
 * subtype; it is the only receiver shown here that passes that extra subtype argument.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * <p>
 * Title: 接收邀请入群信息
 * </p>
 * <p>
 * Description: 邀请消息通知广播
 * </p>
 * 
 */
final class InviteIncomingReceiver extends BroadcastReceiver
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
    InviteIncomingReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /**
     * 处理入群邀请信息
     * 
     * @param context Context
     * @param intent Intent
     * @see android.content.BroadcastReceiver#onReceive(Context, Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The group id extra is used below both as the cache key and as the notification's group
        // argument.
        String groupUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String opinion = intent.getStringExtra("PARAM_PUBGROUP_DETAIL_INFO");
        String ownerUri = intent.getStringExtra("PARAM_PUBGROUP_OWNER_URI");
        String groupUrl = intent.getStringExtra("PARAM_PUBGROUP_GROUP_URL");

        LogHelper.logDebug("APP_Group", "EVENT_PUBGROUP_INVITE_INCOMING" + " groupId = " + groupUri
                + " ,groupName = " + groupName + " ,inviteInfo = " + opinion + " ,ownerUri = "
                + ownerUri + " ,groupUri = " + groupUrl);

        // The name is cached under the group id in "msg_group_inviteMember", so
        // AcceptInvitationRspReceiver can recover it when its reply broadcast has no name; it
        // removes the entry after reading it.
        PrefsCache.getPrefs(context, "msg_group_inviteMember").putString(groupUri, groupName);

        // 收到邀请入群通知
        PubGroupHelper.showGroupNotification(context, groupUri, groupName, opinion, ownerUri,
                ComponentResourceIds.str_notification_invie_you_join_group_002_001, true, "1", groupUrl, "com.huawei.xs.component.base.itf.group.SUB_TYPE_GROUP_INVITATION");
    }
}
