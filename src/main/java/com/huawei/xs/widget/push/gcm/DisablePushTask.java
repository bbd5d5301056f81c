/*
 * Runnable that calls PushApi.disablePush with a first argument of 0. It passes the stored
 * registration id, or null when GcmRegistrar has no usable id (none stored, or stored under
 * another app version).
 */
package com.huawei.xs.widget.push.gcm;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;

final class DisablePushTask implements Runnable {
		public final void run() {
			boolean isDisablePushOp = false;
			LogHelper.logDebug("XSPushService", "sendDisablePush ");
	    	String registrationId = GcmRegistrar.getRegistrationId(GcmRegistrar.appContext);
			// getRegistrationId returns "" when it finds no usable id, so this branch covers both
			// a missing id and a stale one.
			if (registrationId.length() <= 0) {
				LogHelper.logDebug("XSPushService","sendDisablePush  length < 1 registrationId = "+registrationId);
				isDisablePushOp = false;
				PushApi.disablePush(0,null);
			} else {
				isDisablePushOp = true;
				PushApi.disablePush(0,registrationId);
			}
		}
}
