/*
 * Title-bar listener for the attendee list screen. The back action finishes the
 * ACT_UCMeetingAttendsList activity, while left and right clicks do nothing. Unlike the
 * attend-meeting close listener, it does not hide the keyboard first.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class AttendsListCloseListener
    implements TitleBarListener
{
    final ACT_UCMeetingAttendsList list;
    
    AttendsListCloseListener(final ACT_UCMeetingAttendsList records)
    {
        this.list = records;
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
        this.list.finish();
    }
}
