/*
 * Broadcast receiver that refreshes a CallQosLayout's QoS display from the CallSession carried in
 * each report intent.
 */
package com.huawei.xs.component.call.qos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class QosReportReceiver extends BroadcastReceiver
{
    final CallQosLayout qosLayout;

    QosReportReceiver(CallQosLayout qosLayout)
    {
        this.qosLayout = qosLayout;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug("V2OIP XSPCallQosLayout", (new StringBuilder("callQosReportReceiver  ="))
            .append(intent.getIntExtra("call_qos", 2)).toString());
        CallSession callSession = (CallSession)intent.getSerializableExtra("call_session");
        // The update applies only to the call this layout tracks, matched by callId, and only
        // while its popup is showing; reports for other calls or a hidden popup are ignored.
        // popupWindow must be non-null here.
        if(callSession != null && callSession.getCallId() == qosLayout.callId && qosLayout.popupWindow.isShowing())
            qosLayout.updateQosInfo(callSession);
    }
}
