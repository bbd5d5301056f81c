/*
 * Refreshes the video call screen's video view when run, so the refresh can be posted to a
 * handler.
 */
package com.huawei.xs.component.call.activity;

final class VideoCallRefreshRunnable implements Runnable
{
    final ACT_CallVideoCall videoCall;
    
    VideoCallRefreshRunnable(ACT_CallVideoCall videoCall) {
        this.videoCall = videoCall;
    }
    
    @Override
    public final void run()
    {
        videoCall.refreshVideoView();
    }
}
