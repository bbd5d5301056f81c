/*
 * Forwards a click to the settings screen's showQuitGroupDialog; the listener holds only the
 * screen reference.
 */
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
        chatSetting.showQuitGroupDialog();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
    
}
