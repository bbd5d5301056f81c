/*
 * Keeps the static XSWCallMuteImageButton.isMute flag and a mute button in step with call status
 * broadcasts. Status 4 arriving from status 5 unmutes every session in CallApi's call list and
 * deselects the button. Status 0 clears isMute only when no call is left. Other statuses change
 * nothing.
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
 * 通话状态变化的广播接收者
 */
final class MuteCallStatusReceiver extends BroadcastReceiver {

    final XSWCallMuteImageButton muteButton;

    /**
     * 构造函数
     * 
     * @param muteButton 静音按钮
     */
    MuteCallStatusReceiver(XSWCallMuteImageButton muteButton) {
        this.muteButton = muteButton;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newStatus = intent.getIntExtra("new_status", 0);
        int oldStatus = intent.getIntExtra("old_status", 0);
        LogHelper.logDebug(" V2OIP XSWCallMuteImageButton", "receive callStatusChanged broadcast: " + "session id: "
                + session.getCallId() + " newStatus: " + newStatus);
        switch (newStatus) {
        case 4:

            if (oldStatus == 5) {
                // Every listed call is unmuted, not only the broadcast's session, so no call in
                // the list stays muted; null entries are skipped.
                for (Object item : CallApi.getCallList()) {
                    CallSession callSession = (CallSession) item;
                    if (null != callSession) {
                        callSession.unMute();
                    }
                }
                XSWCallMuteImageButton.isMute = false;
                muteButton.setSelected(false);
            }
            break;
        case 0:
            // 没有通话时重置静音状态
            List<CallSession> callList = CallApi.getCallList();
            // When the list is non-empty, isMute is left as it was.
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
