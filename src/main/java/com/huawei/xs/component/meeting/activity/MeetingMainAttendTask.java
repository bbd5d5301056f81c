/*
 * Shows the attending wait dialog and then picks how to join the meeting. An outgoing meeting
 * first fetches a temporary password, mFrom 2 joins by passive transfer, and any other meeting
 * joins by call.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.ComponentResourceIds;

final class MeetingMainAttendTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainAttendTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        main.showWaitDialog(ComponentResourceIds.str_meeting_status_attending_007_002);
        if(main.meetingInfo.isOutgoing)
            ACT_UCMeetingMain.getTempPassword(main);
        else
        if(main.meetingInfo.mFrom == 2)
            main.joinByPassiveTransfer();
        else
            main.joinByCall();
    }
}
