/*
 * Title bar handler for the meeting edit activity. The right button submits the change and the
 * back action closes the activity, while the left button does nothing.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MeetingEditCallback
    implements TitleBarListener
{
    final ACT_UCMeetingEditMeeting meetingEdit;

    MeetingEditCallback(ACT_UCMeetingEditMeeting editMeeting)
    {
        meetingEdit = editMeeting;
    }

    public final void onLeftClick(View view)
    {
    }

    public final void onRightClick(View view)
    {
        if(NetworkHelper.isNetworkAvailable(meetingEdit.activity))
        {
            // Disabling the right button blocks a second submit while this one is pending. With no
            // network the click does nothing.
            meetingEdit.titleBar.setRightEnable(false);
            ACT_UCMeetingEditMeeting.modifyMeeting(meetingEdit);
        }
    }

    public final void onBackClick()
    {
        meetingEdit.finish();
    }
}
