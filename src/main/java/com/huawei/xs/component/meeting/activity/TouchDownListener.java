/*
 * Calls onCallPrepared on the owning activity only for intents whose action is "event_touch_down",
 * and ignores every other intent.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Intent;
import com.huawei.xs.widget.base.frame.IntentListener;

final class TouchDownListener
    implements IntentListener
{
    final ACT_UCMeetingBase base;
    
    TouchDownListener(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onIntentReceived(final Intent intent)
    {
        // The literal is the receiver of equals, so a null action is ignored instead of throwing.
        if ("event_touch_down".equals(intent.getAction()))
        {
            this.base.onCallPrepared();
        }
    }
}
