/*
 * Receiver for call status broadcasts. It logs each transition and removes the session with the
 * broadcast's call id from CallManager's list when the new status is 0; any other status is only
 * logged.
 */
package com.huawei.xs.component.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CallStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        CallSession session = (CallSession)intent.getSerializableExtra("call_session");
        long sessionId = session.getCallId();
        int oldStatus = intent.getIntExtra("old_status", 0);
        // A missing new_status extra reads as 0, so such a broadcast removes the session as well.
        int newStatus = intent.getIntExtra("new_status", 0);
        LogHelper.logDebug("OneUICallApi", (new StringBuilder("receive callStatusChanged "
            + "broadcast: session id: ")).append(sessionId).append(" oldStatus: ")
            .append(oldStatus).append(" newStatus: ").append(newStatus).toString());

        // 只处理有关终止的状态
        switch (newStatus) {
            case 0:
                // 删除会话
                CallManager.removeSession(sessionId);
                break;
            default:
        }
    }

}
