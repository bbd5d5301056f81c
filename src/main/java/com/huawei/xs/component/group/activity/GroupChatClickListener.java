/*
 * Opens the group chat for the group shown on the detail screen. It resolves the group and its
 * conversation first, then either closes the detail screen or starts the messaging activity.
 */
package com.huawei.xs.component.group.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.base.util.ActivityNavigator;

final class GroupChatClickListener implements OnClickListener {
    final ACT_UCGroupDetail detail;

    GroupChatClickListener(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // The group is read again at click time instead of reusing a copy held by the screen.
        PublicGroup pubGroup = PubGroupApi.queryGroupInfo(this.detail.groupId);
        // A missing group or conversation stops here with only a log line, and the user sees
        // nothing happen.
        if (pubGroup == null) {
            LogHelper.logError(this.detail.TAG, "The pubGroup is null!");
            return;
        }
        GroupConversation cv = GroupConversation.getConversationByUri(pubGroup.getGroupId());
        if (cv == null) {
            LogHelper.logError(this.detail.TAG, "Get group conversation failed! It is null!");
        } else if (this.detail.enterFromChat) {
            this.detail.setResult(0);
            this.detail.finish();
        } else {
            Context context = this.detail.activity;
            // The intent is only sent when hasActionHandler accepts this action. If it does not,
            // the click does nothing.
            if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_GROUP_CHAT")) {
                Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_GROUP_CHAT");
                intent.putExtra("CONVERSATION", cv);
                // IS_FIXED_GROUP is set to true and goes with the conversation object to the
                // messaging screen.
                intent.putExtra("IS_FIXED_GROUP", true);
                context.startActivity(intent);
            }
        }
    }
}
