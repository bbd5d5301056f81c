/*
 * Drives the duration timer of an XSWCallTimeTextView from call status broadcasts. A broadcast
 * only has an effect when its session's call id equals the view's sessionId. Status 4 starts the
 * timer; status 0 stops it and puts 255L back into sessionId; every other status is ignored.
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
final class CallTimeStatusReceiver extends BroadcastReceiver {

    final XSWCallTimeTextView timeView;

    /**
     * 构造函数
     * 
     * @param timeView 通话时长控件
     */
    CallTimeStatusReceiver(XSWCallTimeTextView timeView) {
        this.timeView = timeView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newStatus = intent.getIntExtra("new_status", 0);
        LogHelper.logDebug(" V2OIP OneUIWidgetCallStatusTextView", "receive callStatusChanged broadcast: "
                + "session id: " + session.getCallId() + " newStatus: " + newStatus);
        // Because of this check, no status change can start the timer until sessionId already
        // holds this call's id, for example after ConferenceTimeReceiver has set it.
        if (timeView.sessionId != session.getCallId()) {
            return;
        }
        switch (newStatus) {
        case 4:
            timeView.sessionId = session.getCallId();

            timeView.startTimer();
            break;

        case 0:
            timeView.stopTimer();
            timeView.sessionId = 255L;
            break;

        default:
            break;
        }
    }
}
