/*
 * Forwards a click to the chat settings screen's editGroupName, ignoring which view was clicked.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ShowSettingsClickListener implements View.OnClickListener
{

    ShowSettingsClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        chatSetting.editGroupName();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
