/*
 * Receives the broadcast for a terminated transfer, logs it at error level under the activity's
 * tag, and passes the long "transfer_result" extra to onTransferTerminated.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.log.LogHelper;

final class TransferTerminalReceiver
    extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    TransferTerminalReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // An absent extra gives -1, the same default CallTransferReceiver uses.
        final long transferResult = intent.getLongExtra("transfer_result", -1L);
        
        LogHelper.logError(this.base.tag, "receiver--->callTransferTerminalReceiver");
        this.base.onTransferTerminated(transferResult);
    }
}
