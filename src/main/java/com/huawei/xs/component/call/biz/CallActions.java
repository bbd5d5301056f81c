/*
 * Helpers that change a call session: applyCallState adds video only for a 0 to 1 change and
 * removes it only for a 1 to 0 change, ignoring null sessions and other pairs; routeAudio answers
 * through CallManager on mode 0 and holds on any other mode.
 */
package com.huawei.xs.component.call.biz;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.call.service.CallManager;

public final class CallActions {
	
	public static void applyCallState(CallSession session, int fromType, int toType) {
		if(session != null) {
			if(fromType == 0 && toType == 1) {
				session.addVideo();
			} else if(fromType == 1 && toType == 0) {
				session.removeVideo();
			}
		}
	}
	
	public static void routeAudio(CallSession session, int routeMode) {
		if (routeMode == 0) {
			CallManager.answerSession(session);
		} else {
			CallManager.holdSession(session);
		}
	}
}
