package com.huawei.xs.component.call.biz;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.List;

public final class CallStateHelper {
	
	public static boolean pendingLaunch = false;
	
	
	/**
	 * Places the call the entity describes. Returns null when there is neither a peer list nor a
	 * number, or when no conference was created. For an unknown call type, the returned info wraps
	 * a null session.
	 */
	public static CallSessionInfo createSession(CallEntity entity) {
		CallSession session = null;
		
		List peerNumList = entity.getPeerNumList();
		String peerNumber = entity.getPeerNumber();
		
		// Conference entities carry a peer list, so a list alone passes this check.
		if (null == peerNumList && TextUtils.isEmpty(peerNumber)) {
			LogHelper.logError(" V2OIP BIZ_Call", "initCall null == peerNumList && TextUtils.isEmpty(peerNumber)");
			
			return null;
		}

		switch (entity.getCallType()) {
		// an audio call 
		case 101:
			//Make audio call
			session = CallApi.initiateAudioCall(peerNumber);
			StepTables.recordCallCreated();
			break;
		// Video call
		case 102:
			//Make a video call
			session = CallApi.initiateVideoCall(peerNumber);
			StepTables.recordCallCreated();
			break;
		// Create a conference call
		case 103:
			//Create a conference call to a list of contacts
			session = ConferenceApi.createConf(CallApi.getCallList(),peerNumList);
			if (session == null) {
				return null;
			}
			break;
		// Make SSOP call
		case 104:
			session = CallApi.initiateSsopCall(entity.getSessionIndex(),entity.getSecondaryNumber());
			break;
		default:
			break;
		}
		return new CallSessionInfo(session);
	}
	

	/**
	 * Finishes the activity and returns true when there is no active call info, no session, or a
	 * session of type 0. Callers must stop at once on true.
	 */
	public static boolean finishIfCallEnded(Activity activity) {
		
		CallSessionInfo sessionInfo = CallHelper.getActiveCallService();
		if (null == sessionInfo) {
			activity.finish();
			return true;
		} else {
			CallSession session  = sessionInfo.getCallSession();
			if (session == null || session.getSessionType() == 0) {
				activity.finish();
				return true;
			}
		}
			
		return false;
	}
}
