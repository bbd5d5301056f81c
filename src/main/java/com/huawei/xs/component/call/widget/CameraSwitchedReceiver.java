/*
 * Receives camera-switched broadcasts, logs the session id carried in the intent, and then calls
 * rotateCamera on its video view.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CameraSwitchedReceiver extends BroadcastReceiver {
    final XSPShowVideo videoView;

    CameraSwitchedReceiver(XSPShowVideo videoView) {
        super();
        this.videoView = videoView;
    }

    public final void onReceive(Context context, Intent intent) {
        // Building the log message needs the call_session extra; rotateCamera runs only after this
        // succeeds.
        LogHelper.logDebug("XSPShowVideo",
                "ACT_CallTalkingVideo receive cameraSwitched broadcast sessionId: "
                        + ((CallSession)((CallSession)(intent.getSerializableExtra("call_session")))).getCallId());
        videoView.rotateCamera();
    }
}
