/*
 * Handles the broadcast that reports the result of an exit-group request. A code accepted by the
 * group-type check is logged as a network failure. Code 0 clears the stored message-notice entry
 * for that group's conversation and then reloads the group list. Any other code does nothing.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.PrefsCache;

final class ExitGroupResultReceiver extends BroadcastReceiver {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    ExitGroupResultReceiver(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A missing code reads as -1, which takes the success path only if it is not a valid group
        // type; otherwise the broadcast is ignored.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(FRA_UCMainGroup.TAG, "exitGroupRSP()*********groupId = " + groupId + "   resultCode" + resultCode);
        if (PubGroupHelper.isValidGroupType(resultCode)) {
            // --------------------------Network unavailable-------------------------------------//
            LogHelper.logError(FRA_UCMainGroup.TAG, "Send exit group request failed because of poor network!");
        } else if (0L == resultCode) {
            // --------------------------Successful-------------------------------------//
            LogHelper.logDebug(FRA_UCMainGroup.TAG, "Send exit group request succeed!");

            // The conversation is looked up by the group id, because the notice preference key is
            // built from the conversation's thread id rather than from the group id.
            GroupConversation mConversation = GroupConversation.getConversationByUri(groupId);
            if (mConversation != null) {
                LogHelper.logError(FRA_UCMainGroup.TAG, "dimissGroup >-- mConversation = null groupId = " + groupId);

                // For thread id 7 the key becomes "msg_notice_group_7" in the "msg_notice"
                // preferences.
                String key = "msg_notice_group_" + mConversation.getThreadId();
                PrefsCache.getPrefs(context, "msg_notice").remove(key);
            }

            // The group list is reloaded only on success, even when no conversation was found.
            group.loadGroups(null);
        }
    }
}
