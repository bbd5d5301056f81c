/*
 * Updates the group chat screen's speaker icon on every broadcast it receives, without reading
 * anything from the intent.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GroupChatRefreshReceiver extends BroadcastReceiver {

    GroupChatRefreshReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        groupChat.updateSpeakerIcon();
    }

    private final ACT_UCMessagingGroupChat groupChat;
    
}
