/*
 * When a dialog is cancelled, stops the timer held by the settings screen's wait dialog; a null
 * wait dialog makes cancelling do nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{

    DialogCancelListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        if (chatSetting.waitDialog != null) {
            chatSetting.waitDialog.stopTimer();
        }
    }

    private final ACT_UCMessagingChatSetting chatSetting;
    
}
