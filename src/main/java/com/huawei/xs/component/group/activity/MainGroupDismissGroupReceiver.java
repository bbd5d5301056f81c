/*
 * Handles the broadcast for a dismissed group. It removes that group conversation's message-notice
 * preference entry and then reloads the group list.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.PrefsCache;

final class MainGroupDismissGroupReceiver extends BroadcastReceiver {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    MainGroupDismissGroupReceiver(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(FRA_UCMainGroup.TAG, "dimissGroup()*****************groupId = " + groupId);

        // The notice key is built from the conversation's thread id, so the conversation has to be
        // found from the group id first.
        GroupConversation mConversation = GroupConversation.getConversationByUri(groupId);
        if (mConversation != null) {
            LogHelper.logError(FRA_UCMainGroup.TAG, "dimissGroup >-- mConversation = null groupId = " + groupId);

            // For thread id 7 this removes "msg_notice_group_7" from the "msg_notice" preferences.
            String key = "msg_notice_group_" + mConversation.getThreadId();
            PrefsCache.getPrefs(context, "msg_notice").remove(key);
        }

        // The reload runs even when no conversation matched, so the dismissed group still leaves
        // the list.
        group.loadGroups(null);
    }
}
