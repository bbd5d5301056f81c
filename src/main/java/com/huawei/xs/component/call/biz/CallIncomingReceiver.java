/*
 * Receives a broadcast carrying an incoming CallSession and opens a call screen for it in a new
 * task. The broadcast is ignored when the session is missing or more than one call already exists.
 * Sessions with video added go to the incoming-call action with a meeting flag, and type 1 calls
 * that don't allow video go to ACT_CallVideoCall. All others go to the plain incoming-call action.
 */
package com.huawei.xs.component.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.activity.ACT_CallVideoCall;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

public class CallIncomingReceiver extends BroadcastReceiver {
	
	public void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("CallIncomingReceiver", "callInvitationReceiver.onReceive()");
		
		com.huawei.rcs.call.CallSession session = (CallSession)intent.getSerializableExtra("call_session");
		if (session == null) {
			LogHelper.logDebug("CallIncomingReceiver", "session is null");
			return;
		}		
		LogHelper.logDebug("CallIncomingReceiver", "session.getType() = " + session.getCallType() + " ;isConf = " + session.isVideoAdded());
		//如果已经存在多个会话，则不处理
		List curCallList = CallApi.getCallList();
		// A list of zero or one call passes, so a second incoming call is still shown while one
		// call exists.
		if (curCallList != null && curCallList.size() > 1){
			return;
		}
				
		Intent callIntent = null;
		//判断是否是会议电话		
		if (session.isVideoAdded()) {
			callIntent = new Intent();
			callIntent.setAction("com.huawei.unico.modules.call.ACTION_CALL_INCOMING");
			// The meeting flag is true when SIP peer info 2 is non-empty.
			boolean isMeetingCallIncoming = !TextUtils.isEmpty(session.getSipPeerInfo(2));
			callIntent.putExtra("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", isMeetingCallIncoming);
		} else {			
			if (session.getCallType() == 1 && !session.isAllowVideo()) {
				callIntent = new Intent(context, ACT_CallVideoCall.class);
			} else {
				callIntent = new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING");
			}
		}
				
		// The session is wrapped in CallSessionInfo for the target screen; FLAG_ACTIVITY_NEW_TASK
		// is required because a receiver's context is not an Activity.
		callIntent.putExtra("call_session", new CallSessionInfo(session));
		callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(callIntent);	
		
	}	
	
}
