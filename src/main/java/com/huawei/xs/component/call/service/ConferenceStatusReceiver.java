/*
 * Receiver for conference status broadcasts. When the status is 2 it drops the conference's call
 * from CallManager's session list; other statuses are ignored.
 */
package com.huawei.xs.component.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 会议状态变化广播的订阅者
 */
final class ConferenceStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        LogHelper.logDebug("OneUICallApi", "Receive conference status changed broadcast....");

        // 获取呼叫会话
        CallSession session = (CallSession) intent
                .getSerializableExtra("call_session");
        // 获取会议状态
        int conferenceStatus = intent.getIntExtra("conference_status", -1);

        // 检查数据完整性
        if (session == null) {
            // Without a session there is no call id to remove, so the broadcast is dropped.
            return;
        }

        // A missing conference_status extra defaults to -1, which falls to the default branch and
        // changes nothing.
        switch (conferenceStatus) {
            case 2:
                // 会议结束，删除呼叫
                CallManager.removeSession(session.getCallId());
                break;
            default:
        }
    }
}
