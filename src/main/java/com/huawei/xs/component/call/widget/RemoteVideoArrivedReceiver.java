/*
 * Receives broadcasts about a remote video stream arriving. It logs the session id and then calls
 * rotateCameraDelayed on its video view, whereas the camera-started and camera-switched receivers
 * call rotateCamera directly.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class RemoteVideoArrivedReceiver extends BroadcastReceiver {
    final XSPShowVideo videoView;

    RemoteVideoArrivedReceiver(XSPShowVideo videoView) {
        this.videoView = videoView;
    }

    public final void onReceive(Context context, Intent intent) {
        // User defined filter: remoteVideoStreamArrived
        LogHelper.logDebug("XSPShowVideo",
                "receive remoteVideoStreamArrived broadcast sessionId: "
                        + ((CallSession)((CallSession)intent
                                .getSerializableExtra("call_session")))
                                .getCallId());
        // This line runs only after the log line has read the call_session extra.
        videoView.rotateCameraDelayed();
    }
}
