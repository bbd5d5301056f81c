/*
 * Dismisses the settings screen's wait dialog when an add-member result broadcast arrives,
 * whatever its status or group.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MemberAddedReceiver extends BroadcastReceiver {

    MemberAddedReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // status and group_id are only logged; a failed add or another group's result still
        // dismisses the dialog.
        boolean status = intent.getBooleanExtra("status", false);
        String groupId = intent.getStringExtra("group_id");
     
        LogHelper.logError(ACT_UCMessagingChatSetting.TAG, "addMemberResult status = "
                + status + " , groupId = " + groupId);
        
        chatSetting.dismissWaitDialog(0);
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
