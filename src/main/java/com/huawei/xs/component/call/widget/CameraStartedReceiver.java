/*
 * Receives camera-started broadcasts, logs the session id from the intent, and then asks its video
 * view to rotate the camera.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CameraStartedReceiver extends BroadcastReceiver {
    final XSPShowVideo videoView;

    CameraStartedReceiver(XSPShowVideo videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The log line reads the id from the call_session extra, so that extra must be present for
        // rotateCamera to be reached.
        LogHelper.logDebug("XSPShowVideo",
                "receive cameraStarted broadcast sessionId: "
                        + ((CallSession)((CallSession)intent
                                .getSerializableExtra("call_session")))
                                .getCallId());
        // This is the same call the camera-switched receiver makes, so both events lead to the
        // same update.
        videoView.rotateCamera();
    }
}
