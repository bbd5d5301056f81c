/*
 * Title-bar listener on the meeting detail screen. Back finishes the screen, left is ignored, and
 * right opens the edit screen when the network check passes.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MeetingEditClickListener implements TitleBarListener
{
    final ACT_UCMeetingDetail detail;

    MeetingEditClickListener(ACT_UCMeetingDetail meetingDetail)
    {
        detail = meetingDetail;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        if (NetworkHelper.checkNetwork(detail.activity))
        {
            // The display-meeting listener is cleared first. ACT_UCMeetingEditMeeting is then
            // started with the current meetingInfo as the meetingInfo extra and request code 6,
            // which identifies the result returned to the detail activity.
            detail.meetingBiz.clearDisplayMeetingListener();
            Activity activity = detail.activity;
            MeetingPartInfo meetingInfo = detail.meetingInfo;
            Intent intent = new Intent();
            intent.setClass(activity, ACT_UCMeetingEditMeeting.class);
            intent.putExtra("meetingInfo", meetingInfo);
            activity.startActivityForResult(intent, 6);
        }
    }

    @Override
    public final void onBackClick()
    {
        detail.finish();
    }
}
