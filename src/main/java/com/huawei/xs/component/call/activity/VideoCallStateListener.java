/*
 * Saves each rotation status on the video call screen and queues message 1 on its UI handler with
 * no delay.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.widget.base.service.OrientationCallback;

final class VideoCallStateListener implements OrientationCallback
{
    final ACT_CallVideoCall videoCall;
    
    VideoCallStateListener(ACT_CallVideoCall videoCall) {
        this.videoCall = videoCall;
    }
    
    @Override
    public final void onRotationChanged(int status)
    {
        videoCall.callStatus = status;
        // If message 1 is already queued, only the stored status changes, so several quick
        // rotations cause one queued message.
        if (!videoCall.uiHandler.hasMessages(1))
        {
            videoCall.uiHandler.sendEmptyMessageDelayed(1, 0L);
        }
    }
}
