/*
 * Starts the call-duration timer of an XSWCallTimeTextView when a conference participant broadcast
 * carries error code 0.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 会议成员变化的广播接收者
 */
final class ConferenceParticipantReceiver extends BroadcastReceiver {

    final XSWCallTimeTextView timeView;

    /**
     * 构造函数
     * 
     * @param timeView 通话时长控件
     */
    ConferenceParticipantReceiver(XSWCallTimeTextView timeView) {
        this.timeView = timeView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getSerializableExtra("conference_participant");
        // A missing extra reads as -1, so a broadcast without an error code never starts the
        // timer.
        int errorCode = intent.getIntExtra("conference_participant_error_code", -1);

        if (errorCode == 0) {
            timeView.startTimer();
        }
    }
}
