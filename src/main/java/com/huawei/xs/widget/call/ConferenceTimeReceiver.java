/*
 * Tracks which session an XSWCallTimeTextView follows, using conference status broadcasts. Status
 * 0 or 1 makes the broadcast's session the followed one. Status 2 for that same session stops the
 * timer and resets sessionId to 255L.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;

/**
 * 会议状态变化的广播接收者
 */
final class ConferenceTimeReceiver extends BroadcastReceiver {

    final XSWCallTimeTextView timeView;

    /**
     * 构造函数
     * 
     * @param timeView 通话时长控件
     */
    ConferenceTimeReceiver(XSWCallTimeTextView timeView) {
        this.timeView = timeView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newStatus = intent.getIntExtra("conference_status", -1);
        switch (newStatus) {
        case 0:
        case 1:
            timeView.sessionId = session.getCallId();
            break;
        case 2:
            // Status 2 for any other session is ignored and leaves the running timer alone.
            if (timeView.sessionId != session.getCallId()) {
                return;
            }
            timeView.stopTimer();
            timeView.sessionId = 255L;
            break;

        default:
            break;
        }
    }
}
