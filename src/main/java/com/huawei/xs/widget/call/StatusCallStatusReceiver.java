/*
 * Forwards call status broadcasts to an XSWCallStatusTextView for the session it follows. The new
 * status and the session's call type go to updateCallStatusText, and status 0 then resets the
 * followed session to 255L. Broadcasts with no session or another call id are logged and dropped.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 通话状态变化的广播接收者
 */
final class StatusCallStatusReceiver extends BroadcastReceiver {

    final XSWCallStatusTextView statusView;

    /**
     * 构造函数
     * 
     * @param statusView XSWCallStatusTextView
     */
    StatusCallStatusReceiver(XSWCallStatusTextView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        // A missing "new_status" extra reads as 0, so such a broadcast is handled like status 0
        // and also resets the session.
        int newStatus = intent.getIntExtra("new_status", 0);
        if (null == session || statusView.sessionId != session.getCallId()) {
            LogHelper.logDebug("OneUIWidgetCallStatusTextView",
                    "receive callStatusChanged broadcast null == session || mSessionId != session.getSessionId()");
            return;
        }
        LogHelper.logDebug("OneUIWidgetCallStatusTextView", "receive callStatusChanged broadcast: "
                + "session id: " + session.getCallId() + " newStatus: " + newStatus);

        statusView.updateCallStatusText(newStatus, session.getCallType());
        // Status 0 also resets the focused session to the 255L default.
        if (newStatus == 0) {
            // The reset runs after updateCallStatusText, so the final status still reaches the
            // view for the session it was following.
            XSWCallStatusTextView.resetSessionId(statusView, 255L);
        }
    }
}
