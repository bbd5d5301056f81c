/*
 * Title-bar listener for the attend-meeting screen in which only the back action does anything.
 * Left and right clicks are ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class AttendMeetingCloseListener
    implements TitleBarListener
{
    final ACT_UCMeetingAttendMeeting meeting;
    
    AttendMeetingCloseListener(final ACT_UCMeetingAttendMeeting meeting)
    {
        this.meeting = meeting;
    }
    
    @Override
    public final void onLeftClick(final View view)
    {
    }
    
    @Override
    public final void onRightClick(final View view)
    {
    }
    
    @Override
    public final void onBackClick()
    {
        // The keyboard is hidden through the activity while it is still open, before finish() is
        // called on it.
        KeyboardUtil.hideKeyboard(this.meeting.activity);
        this.meeting.finish();
    }
}
