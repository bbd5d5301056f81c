/*
 * Touch handler that hides the soft keyboard for the schedule activity on every touch it receives.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

final class HideKeyboardOnTouchListener implements android.view.View.OnTouchListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    HideKeyboardOnTouchListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        KeyboardUtil.hideKeyboard(meeting.activity);
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
