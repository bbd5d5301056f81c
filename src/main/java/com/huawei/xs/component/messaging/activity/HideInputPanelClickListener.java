/*
 * Dismisses the chat settings screen's alert dialog on click and does nothing else; alertDialog
 * must be set before the click arrives.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class HideInputPanelClickListener implements View.OnClickListener
{

    HideInputPanelClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        chatSetting.alertDialog.dismissDialog();
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
