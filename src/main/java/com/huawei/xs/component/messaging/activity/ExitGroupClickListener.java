/*
 * Forwards a click straight to the chat settings screen's openMessageSearch, passing on no details
 * of the clicked view.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ExitGroupClickListener implements View.OnClickListener
{

    ExitGroupClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        chatSetting.openMessageSearch();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
