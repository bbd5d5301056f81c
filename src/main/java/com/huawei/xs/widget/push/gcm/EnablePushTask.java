/*
 * Runnable that calls PushApi.enablePush with the stored registration id; when GcmRegistrar
 * reports no usable id, it only logs and does nothing else.
 */
package com.huawei.xs.widget.push.gcm;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;

final class EnablePushTask  implements Runnable{

	public final void run() {
		boolean isEnablePushOp = false;
		LogHelper.logDebug("XSPushService", "sendEnablePush ");
		String registrationId = GcmRegistrar.getRegistrationId(GcmRegistrar.appContext);

		if (registrationId.length() <= 0) {
			LogHelper.logDebug("XSPushService","sendEnablePush  length < 1 registrationId = "+registrationId);
		} else {
			isEnablePushOp = true;
			PushApi.enablePush(0,registrationId);
		}
	}
}
