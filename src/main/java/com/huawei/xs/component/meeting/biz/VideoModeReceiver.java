/*
 * Turns the five video-mode response broadcasts into listener calls with operation codes 9 to 13.
 * On success it also stores the code in the helper's videoMode. Registered by
 * BIZ_AttendParticipantsControlHelp.registerReceivers, it reads the MeetingEventInfo extra from
 * each intent and reports success, or failure with the result code.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class VideoModeReceiver extends BroadcastReceiver
{
	final BIZ_AttendParticipantsControlHelp helper;

	VideoModeReceiver(BIZ_AttendParticipantsControlHelp helper)
	{
		this.helper = helper;
	}

	public final void onReceive(Context context, Intent intent)
	{
		LogHelper.logError("parthelp", "receiver--->video mode Receiver");
		String action = intent.getAction();
		LogHelper.logError("parthelp", 
				"receiver--->MeetingBaseApi.EVENT_MEETING_TRANSFER_CHAIRRIGHT_RSP");
		if (!TextUtils.isEmpty(action))
		{
			// Mapping: select video 13, free mode 12, mixed picture 11, VAS mode 10, fixed mode 9.
			// Any other action keeps 0 and is still reported.
			int opr = 0;
			if (action.equals("com.huawei.rcs.meeting.SELECT_VEDIO_RSP"))
			{
				LogHelper.logError("parthelp", 
						"receiver--->MeetingBaseApi.EVENT_MEETING_SELECT_VEDIO_RSP");
				opr = 13;
			}
			else if (action.equals("com.huawei.rcs.meeting.SET_FREEMODE_RSP"))
			{
				LogHelper.logError("parthelp", 
						"receiver--->MeetingBaseApi.EVENT_MEETING_SET_FREEMODE_RSP");
				opr = 12;
			}
			else if (action.equals("com.huawei.rcs.meeting.SET_MIXEDPICTURE_RSP"))
			{
				LogHelper.logError("parthelp", 
						"receiver--->MeetingBaseApi.EVENT_MEETING_SET_MIXEDPICTURE_RSP");
				opr = 11;
			}
			else if (action.equals("com.huawei.rcs.meeting.SET_VASMODE_RSP"))
			{
				LogHelper.logError("parthelp", 
						"receiver--->MeetingBaseApi.EVENT_MEETING_SET_VASMODE_RSP");
				opr = 10;
			}
			else if (action.equals("com.huawei.rcs.meeting.SET_FIXEDMODE_RSP"))
			{
				LogHelper.logError("parthelp", 
						"receiver--->MeetingBaseApi.EVENT_MEETING_SET_FIXEDMODE_RSP");
				opr = 9;
			}
			MeetingEventInfo info = BIZ_AttendParticipantsControlHelp.getMeetingEventInfo(intent);
			// videoMode changes only on success, so after a failure it still holds the last mode
			// that succeeded, while the listener hears the failed code with the result code.
			if (info.getResult() == 0)
			{
				this.helper.videoMode = opr;
				this.helper.listener.onOperationResult(opr, ControlResult.SUCCESS, 0);
			}
			else
			{
				int errno = info.getResultCode();
				LogHelper.logError("parthelp", 
						"receiver--->video mode Receiver  resultcode--" + errno);
				this.helper.listener.onOperationResult(opr, ControlResult.FAILED, errno);
			}
		}
	}
}
