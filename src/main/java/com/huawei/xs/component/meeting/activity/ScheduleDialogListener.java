/*
 * Title bar handler for the schedule screen. Back finishes the activity, and the right button
 * hides the keyboard and opens the template popup when hasTemplate is set.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class ScheduleDialogListener
    implements TitleBarListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleDialogListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onBackClick()
    {
        meeting.finish();
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        // The keyboard is hidden even when hasTemplate is false and no popup opens.
        KeyboardUtil.hideKeyboard(meeting.activity);
        if (meeting.hasTemplate)
        {
            ACT_UCMeetingScheduleMeeting.showTemplatePopup(meeting);
        }
    }
}
