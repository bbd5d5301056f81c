/*
 * On click, closes the settings screen's alert dialog and then calls quitGroupChat with true and
 * the screen's cached group conversation.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ShowGroupMembersClickListener implements View.OnClickListener
{

    ShowGroupMembersClickListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onClick(View v)
    {
        chatSetting.alertDialog.dismissDialog();
        chatSetting.quitGroupChat(true, chatSetting.groupConversation);
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
