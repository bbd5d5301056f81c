/*
 * Resets mute state from conference status broadcasts. A broadcast without a session is logged and
 * dropped. Conference status 0 or 1 unmutes that session, clears the static
 * XSWCallMuteImageButton.isMute and deselects the button. Status 2 clears isMute only when CallApi
 * lists no calls. A missing status extra reads as -1 and falls to the default branch.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

import java.util.List;

/**
 * 会议状态广播监听者
 */
final class MuteConferenceStatusReceiver extends BroadcastReceiver {

    final XSWCallMuteImageButton muteButton;

    /**
     * 构造函数
     * 
     * @param muteButton 静音按钮
     */
    MuteConferenceStatusReceiver(XSWCallMuteImageButton muteButton) {
        this.muteButton = muteButton;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        // This check must come before the log line below, which reads session.getCallId().
        if (null == session) {
            LogHelper.logDebug(" V2OIP XSWCallMuteImageButton", "Conference session is null");
            return;
        }
        int newStatus = intent.getIntExtra("conference_status", -1);
        LogHelper.logDebug(" V2OIP XSWCallMuteImageButton", "receive conferenceStatusChanged broadcast: "
                + "session id: " + session.getCallId() + " newStatus: " + newStatus);
        switch (newStatus) {
        // Only the broadcast's session is unmuted here, unlike MuteCallStatusReceiver, which
        // unmutes every listed call.
        case 0:
            if (null != session) {
                session.unMute();
                XSWCallMuteImageButton.isMute = false;
                muteButton.setSelected(false);
            }
            break;
        case 1:
            if (null != session) {
                session.unMute();
                XSWCallMuteImageButton.isMute = false;
                muteButton.setSelected(false);
            }
            break;
        case 2:
            // 没有通话时重置静音状态
            List<CallSession> callList = CallApi.getCallList();
            // A non-empty list leaves isMute unchanged.
            if (null != callList && !callList.isEmpty()) {
            } else {
                XSWCallMuteImageButton.isMute = false;
            }
            break;

        default:
            break;
        }

    }
}
