/*
 * Receives a call-transfer broadcast, logs it at error level under the activity's tag, and passes
 * the long "transfer_result" extra to onTransferResult.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.log.LogHelper;

final class CallTransferReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    CallTransferReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // When the extra is absent, the result is -1.
        final long transferResult = intent.getLongExtra("transfer_result", -1L);
        LogHelper.logError(this.base.tag, "receiver--->callTransferReceiver");
        
        this.base.onTransferResult(transferResult);
    }
}
