/*
 * Handles the chat menu's audio-call item by recording a call step, closing the chat menu on the
 * host messaging activity and dialing that activity's current recipient through CallLauncher.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.widget.base.util.StepTables;

/**
 * 音频呼叫
 */
public class MenuFuncAudioCall implements View.OnClickListener {
    private Context context;
    
    /**
     * constructed method
     * 
     * @param context the host context
     */
    public MenuFuncAudioCall(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        StepTables.recordAudioCallStep();
        ((ACT_UCMessagingBase)context).hideChatMenu();
        
        // The context must be an ACT_UCMessagingBase, or both casts in this method fail.
        String recipient = ((ACT_UCMessagingBase)context).recipient;
        CallLauncher.callNumber(context, recipient);
    }
}
