/*
 * Toggles the video call screen's menus when an intent carries the touch-down action; intents with
 * any other action are ignored.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class VideoCallTouchEventListener implements IntentListener
{
    final ACT_CallVideoCall videoCall;
    
    VideoCallTouchEventListener(ACT_CallVideoCall videoCall) {
        this.videoCall = videoCall;
    }
    
    @Override
    public final void onIntentReceived(Intent intent)
    {
        if ("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN".equals(intent.getAction()))
        {
            videoCall.toggleMenus();
        }
        
    }
}
