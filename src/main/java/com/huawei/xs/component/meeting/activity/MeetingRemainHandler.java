/*
 * Updates the remaining-time display on the meeting screen from its remainingSeconds field.
 * Message 100 shows the stored value as it is. Message 101 first adds the Long carried in the
 * message object, which may be negative, and shows the result only when it is not below zero.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

final class MeetingRemainHandler extends Handler
{
    final ACT_UCMeetingMain main;

    MeetingRemainHandler(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 100:
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("refresh--->handerRemain---MSG_SHOW_REAIME:currentRemain==")).append(main.remainingSeconds).toString());
            if(main.controlMenuFragment != null)
                main.controlMenuFragment.updateRemainTime(main.remainingSeconds);
            break;
        case 101:
            // message.obj must hold a Long or the cast fails. For example, a remainder of 60000
            // with a delta of 30000 becomes 90000.
            long delta = ((Long)message.obj).longValue();
            main.remainingSeconds = delta + main.remainingSeconds;
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("refresh--->handerRemain--MSG_REFRESH_REAIME:currentRemain==")).append(main.remainingSeconds).toString());
            if(main.controlMenuFragment != null && main.remainingSeconds >= 0L)
                main.controlMenuFragment.updateRemainTime(main.remainingSeconds);
            break;
        default:
            break;
        }
    }
}
