package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ToggleDeleteModeClickListener implements View.OnClickListener
{

    ToggleDeleteModeClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        ACT_UCMessagingChatSetting.access$3100(chatSetting);
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
    
}
