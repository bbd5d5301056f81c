/*
 * Forwards a click on the view it is attached to straight to the chat settings screen's
 * clickGroupMsgSetting, holding no state of its own.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ChangeBackgroundClickListener implements View.OnClickListener
{

    ChangeBackgroundClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        chatSetting.clickGroupMsgSetting();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
