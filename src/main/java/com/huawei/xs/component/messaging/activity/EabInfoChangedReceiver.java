/*
 * Logs an error when a contact-info-changed broadcast carries result code 1. It changes no state
 * and never uses the settings screen it holds.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class EabInfoChangedReceiver extends BroadcastReceiver {

    EabInfoChangedReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // 当通信名片查询EAB本人通信名片接口时错误，只记录日志
        int eabState = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        // A missing result code defaults to 0, so only an explicit 1 on the action
        // EVENT_EAB_CONTACT_INFO_CHANGED reaches the log.
        if (eabState == 1
                && intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED"))
        {
            LogHelper.logError(ACT_UCMessagingChatSetting.TAG,
                    "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
