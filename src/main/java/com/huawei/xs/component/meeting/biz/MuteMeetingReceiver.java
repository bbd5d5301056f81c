/*
 * Turns the mute-all and unmute-all response broadcasts into listener calls with operation code 1
 * or 2 and keeps the helper's isAllMute in step with the result. Registered by
 * BIZ_AttendParticipantsControlHelp.registerReceivers, it reads the MeetingEventInfo extra from
 * each intent and reports success, or failure with the result code.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class MuteMeetingReceiver extends BroadcastReceiver
{
    final BIZ_AttendParticipantsControlHelp helper;

    MuteMeetingReceiver(BIZ_AttendParticipantsControlHelp helper)
    {
        this.helper = helper;
    }

    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug("parthelp", "receiver--->mute--->mute or no all Receiver");
        String action = intent.getAction();
        if (action != null)
        {
        	// For any other action operation stays 0, and the outcome is still reported under code
        	// 0.
        	int operation = 0;
            if (action.equals("com.huawei.rcs.meeting.MUTE_MEETING_RSP"))
            {
                LogHelper.logError("parthelp", 
                		"receiver--->MeetingBaseApi.EVENT_MEETING_MUTE_MEETING_RSP");
                operation = 1;
            }
            else if (action.equals("com.huawei.rcs.meeting.UNMUTE_MEETING_RSP"))
            {
                LogHelper.logError("parthelp", 
                		"receiver--->MeetingBaseApi.EVENT_MEETING_UNMUTE_MEETING_RSP");
                operation = 2;
            }

            MeetingEventInfo info = BIZ_AttendParticipantsControlHelp.getMeetingEventInfo(intent);
            // On success isAllMute becomes true only for the mute response, so muteOrUnMuteAll
            // offers unmute next; a failure leaves isAllMute unchanged and passes the result code
            // to the listener.
            if (info.getResult() == 0)
            {
                this.helper.isAllMute = operation==1;
                this.helper.listener.onOperationResult(operation, ControlResult.SUCCESS, 0);
            }
            else
            {
                int errno = info.getResultCode();
                this.helper.listener.onOperationResult(operation, ControlResult.FAILED, errno);
            }
        }
    }
}
