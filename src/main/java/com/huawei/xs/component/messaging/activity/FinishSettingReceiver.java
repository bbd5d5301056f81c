/*
 * Closes the chat settings screen on any broadcast it receives; the intent's action and extras are
 * ignored, so what triggers it depends on registration.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishSettingReceiver extends BroadcastReceiver {

    FinishSettingReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        chatSetting.finish();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
