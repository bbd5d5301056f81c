/*
 * Broadcast receiver that asks the base call screen to close after a delay whenever a broadcast
 * arrives, without reading the intent.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CallBaseFinishReceiver extends BroadcastReceiver
{
    final ACT_CallBase baseCall;
    
    CallBaseFinishReceiver(ACT_CallBase baseCall) {
        this.baseCall = baseCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        baseCall.delayToFinishUI();
    }
}
