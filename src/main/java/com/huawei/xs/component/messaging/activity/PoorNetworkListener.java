/*
 * Reacts to a timeout by warning about a poor network if the wait dialog is still showing, then
 * dismissing it and reloading the screen's data from the conversation.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class PoorNetworkListener implements TimeOutListener
{

    PoorNetworkListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onTimeOut(int type)
    {
        // The toast appears only while the dialog is visible; dismissal and reload run for every
        // timeout type.
        if (null != chatSetting.waitDialog && chatSetting.waitDialog.isShowing()) 
        {
            ToastHelper.showToast(chatSetting.activity, ComponentResourceIds.str_base_show_poor_network);
        }
        
        chatSetting.dismissWaitDialog(0);
        
        chatSetting.initDataFromConversation();
        
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
