/*
 * Passes call type change broadcasts to an XSWCallStatusTextView, which updates its call type icon
 * from the new type. Only a broadcast whose session matches the view's sessionId gets through;
 * others are logged and dropped.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 通话类型变化的广播接收者
 */
final class StatusCallTypeReceiver extends BroadcastReceiver {

    final XSWCallStatusTextView statusView;

    /**
     * 构造函数
     * 
     * @param statusView XSWCallStatusTextView
     */
    StatusCallTypeReceiver(XSWCallStatusTextView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        // Both extras default to -1 and are logged before the session check, so mismatched
        // broadcasts are logged too; oldType is used only in that log.
        int newType = intent.getIntExtra("new_type", -1);
        int oldType = intent.getIntExtra("old_type", -1);
        LogHelper.logDebug("OneUIWidgetCallStatusTextView", "ACT_CallBase receiver callTypeChanged "
                + "newType " + newType + " oldType: " + oldType);
        if (null == session || statusView.sessionId != session.getCallId()) {
            LogHelper.logDebug("OneUIWidgetCallStatusTextView",
                    "receive callTypeChanged broadcast null == session || mSessionId != session.getSessionId()");
            return;
        }
        statusView.updateCallTypeIcon(newType);
    }
}
