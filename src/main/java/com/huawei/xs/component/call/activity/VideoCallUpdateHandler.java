/*
 * On message 1, rotates the video call screen's video using the status last stored in callStatus.
 * Other messages never reach the base handler.
 */
package com.huawei.xs.component.call.activity;

import android.os.Handler;
import android.os.Message;

final class VideoCallUpdateHandler extends Handler
{
    final ACT_CallVideoCall videoCall;
    
    VideoCallUpdateHandler(ACT_CallVideoCall videoCall) {
        this.videoCall = videoCall;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        if (msg.what == 1)
        {
            videoCall.rotateVideo(videoCall.callStatus);
            super.handleMessage(msg);
        }
    }
}
