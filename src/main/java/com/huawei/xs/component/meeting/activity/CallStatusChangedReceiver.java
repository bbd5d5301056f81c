/*
 * Handles call-status broadcasts for a meeting. It logs the session and shows a long toast when
 * the session's end time equals 126, then dispatches on the new status. Alerting (3) is only
 * logged, and connected (4) refreshes the meeting base through onCallUpdated. Idle (0) hands the
 * session and the SIP reason to onSessionTransfer. After that, a video session whose peer address
 * contains "400789" has its call logs deleted. Any other status ends after logging.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.call.service.CallManager;

final class CallStatusChangedReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    CallStatusChangedReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession)intent.getSerializableExtra("call_session");
		String reason = (String)intent.getSerializableExtra("sip_reason_text");
		// A missing new_status extra reads as 0, so it takes the idle path below.
		int newStatus = intent.getIntExtra("new_status", 0);
		
		if(session!=null)
		{
			LogHelper.logError(base.tag, "call--->callsession:callStatusChangedReceiver id="+new StringBuilder().append(session.getCallId()).append("   status=").append(session.getSessionType()).append("  newStatus=").append(newStatus).toString());
			//126 表示会议已锁定
			if(126 == session.getEndTime()){
				//获取资源文件中的数据，Toast提示
				Toast
				.makeText(
						base.activity,//上下文
						base.getResources().getString(//资源文件中获取字符串数据
								ComponentResourceIds.str_meeting_show_conference_has_been_locked),Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			LogHelper.logError(base.tag, "call--->callsession:callStatusChangedReceiver session is null");
		}
		// Only case 0 falls out of the switch. Default and cases 3 and 4 return, so the code after
		// the switch runs for the idle status alone.
		switch(newStatus)
		{
			default:
				return;
			case 3:
				LogHelper.logDebug(base.tag, new StringBuilder().append("CallSession Status Alerting！ sessionId = ").append(session == null ? null : session.getCallId()).toString());
				return;
			case 4:
				LogHelper.logDebug(base.tag, new StringBuilder().append("call-->callSupplement reciever STATUS_CONNECTED , current callsessionList size is ").append(CallManager.getSessionCount()).toString());
				base.onCallUpdated();
				return;
			case 0:
			}
		// The session may still be null here, because the earlier null check only logs and does
		// not return. onSessionTransfer receives it as is.
		LogHelper.logDebug(base.tag, "call-->callSupplement reciever STATUS_IDLE");
		base.onSessionTransfer(session, reason);
		
		
		//为视频通话时
		if(null!=session&&true==session.isVideoAdded())
		{
			
			String destAddress = session.getPeerAccount().getAddress();
			if(null!=destAddress&&destAddress.contains("400789"))
			{
				CallLogQuery.deleteCallLogs(destAddress);//delete call logs of this address
			}
		}
		

	}
}
