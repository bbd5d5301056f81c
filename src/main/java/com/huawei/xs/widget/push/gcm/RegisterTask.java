/*
 * Runnable that performs the blocking GCM registration through GcmRegistrar.registerDevice. If an
 * id comes back, it saves the id and enables push with it. Otherwise it disables push, passing
 * whatever id is still stored, or null if there is none.
 */
package com.huawei.xs.widget.push.gcm;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;

final class RegisterTask  implements Runnable{

		public final void run() {
					String regid =  GcmRegistrar.registerDevice();
					if (regid.length() > 1) {					
						// Saving the id also stores the current app version, so the re-read
						// through getRegistrationId passes the version check.
						GcmRegistrar.storeRegistrationId(GcmRegistrar.appContext,regid);
						boolean isEnablePushOp = false;
						LogHelper.logDebug("XSPushService", "sendEnablePush ");
						String registrationId = GcmRegistrar.getRegistrationId(GcmRegistrar.appContext);


						if (registrationId.length() <= 0) {
							LogHelper.logDebug("XSPushService","sendEnablePush  length < 1 registrationId = "+registrationId);
						} else {
							isEnablePushOp = true;
							PushApi.enablePush(0,registrationId);
						}		
					} else {
						LogHelper.logDebug("XSPushService", "Device registered, registrationId length < 1");
						boolean isDisablePushOp = false;

						LogHelper.logDebug("XSPushService", "sendDisablePush ");
						// enablePush starts this task only after getRegistrationId returned empty,
						// so this usually leads to disablePush with null.
						String registrationId = GcmRegistrar.getRegistrationId(GcmRegistrar.appContext);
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
      
  }
