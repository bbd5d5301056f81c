/*
 * Touch listener that hides the soft keyboard on any touch of its view. Returning false leaves the
 * event unconsumed, so the view's normal touch handling still runs.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

final class ScheduleTouchListener implements View.OnTouchListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    ScheduleTouchListener(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        KeyboardUtil.hideKeyboard(activity.activity);
        return false;
    }
}
