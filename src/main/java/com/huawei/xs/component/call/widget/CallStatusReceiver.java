/*
 * Receives call session broadcasts and switches its call type image between the audio sign and
 * video sign drawables, but only for the view's own call.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;

final class CallStatusReceiver extends BroadcastReceiver {
    final XSWCallTypeImageView typeView;

    CallStatusReceiver(XSWCallTypeImageView typeView) {
        this.typeView = typeView;
    }

    public final void onReceive(Context context, Intent intent) {
        // Expects a CallSession serialized under call_session; its call type chooses the icon.
        CallSession incomingCallSession = (CallSession)intent
                .getSerializableExtra("call_session");
        int newCallStatus = incomingCallSession.getCallType();

        LogHelper.logDebug("OneUIWidgetCallTypeImageView",
                "receive callStatusChanged broadcast: session id: "
                        + incomingCallSession.getCallId()
                        + " callType: " + newCallStatus);

        // Broadcasts about other calls are ignored: the view's alpha field must equal the
        // session's call id.
        if (typeView.alpha != incomingCallSession.getCallId()) {
            return;
        }

        // Type 0 selects the audio sign and type 1 the video sign; any other type leaves the
        // background unchanged.
        if (newCallStatus == 0) {
            typeView.setBackgroundResource(
                    DrawableResourceIds.dial_audio_001_call_sign);
        } else if (1 == newCallStatus) {
            typeView.setBackgroundResource(
                    DrawableResourceIds.dial_audio_001_video_sign);
        }
    }
}
