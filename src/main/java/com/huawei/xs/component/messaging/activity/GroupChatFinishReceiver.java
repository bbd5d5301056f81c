/*
 * Finishes the group chat screen on every broadcast it receives, ignoring the intent's action and
 * extras.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GroupChatFinishReceiver extends BroadcastReceiver {

    GroupChatFinishReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        groupChat.finish();
    }
    
    private final ACT_UCMessagingGroupChat groupChat;
}
