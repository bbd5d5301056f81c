/*
 * Turns a tap on the video view into an event_touch_down intent for the fragment's frame listener.
 * The x coordinate is not used, and nothing is sent while the frame listener is null.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;

import com.huawei.xs.component.call.widget.OnVideoTapListener;

/**
 * UCVideoCallTouchListener forwards taps on the video view as touch-down events.
 */
final class UCVideoCallTouchListener implements OnVideoTapListener
{
    final FRA_UCVideoCall videoCall;
    
    UCVideoCallTouchListener(FRA_UCVideoCall videoCall) {
        this.videoCall = videoCall;
    }
    
    @Override
    public final void onTapped(int x)
    {
        if (videoCall.frameListener != null) {
            videoCall.frameListener.onIntentReceived(new Intent(
                    "event_touch_down"));
        }
    }
}
