/*
 * Manages push registration with Google Cloud Messaging. enablePush reads the sender id from
 * device config, checks that the server supports push and that Play services work, then starts a
 * background thread that registers the device, enables push with the saved id, or disables push.
 * State lives in static fields and in a private SharedPreferences file holding the sender id,
 * registration id, app version and a show-push flag. setContext must run first, because enablePush
 * and the task classes read appContext.
 */
package com.huawei.xs.widget.push.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;

/**
 * Utilities for device registration. Will keep track of the registration token
 * in a private preference.
 */
public final class GcmRegistrar {
      /**
       * Package-visible so the task Runnables can read it; it is set only by setContext.
       */
      static Context appContext = null;
      /**
       * Created lazily by initPreferences; storeRegistrationId uses it directly, so preferences
       * must already have been initialised by an earlier call.
       */
      private static SharedPreferences prefs = null;
      private static GoogleCloudMessaging gcmClient = null;
      /**
       * Sender id handed to gcmClient.register; enablePush sets it just before starting the
       * register thread.
       */
      private static String senderId = null;

      /**
       * One shared instance of each task; every start wraps the instance in a new Thread.
       */
      private static Runnable registerRunnable = new RegisterTask();
      private static Runnable enablePushRunnable = new EnablePushTask();
      private static Runnable disablePushRunnable = new DisablePushTask();

      /**
       * 检测GCM系统是否可用
       *
       */
      private static boolean checkPlayServices(Context context) {
    		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    		// Any status other than SUCCESS returns false; the two log messages only separate
    		// errors the user can resolve from unsupported devices.
    		if (status != ConnectionResult.SUCCESS) {
    			if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
    				LogHelper.logInfo("XSPushService",
    						"This device no google account.");
    			} else {
    				LogHelper.logInfo("XSPushService",
    						"This device is not supported.");
    			}
    			return false;
    		}
    		return true;
      }
	/**
	 * 
	 * 获取应用版本号
	 * 
	 */
      private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			// versionCode is stored beside the registration id so that an app update invalidates
			// it.
			int i = packageInfo.versionCode;
			LogHelper.logInfo("XSPushService", "App version = " + i);
			return i;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
      }

	/**
	 * 保存推送标志位
	 * 
	 */
      private static void saveClientIsShowPush(Context context, boolean isShow) {
    		initPreferences(context);
    		LogHelper.logInfo("XSPushService", "Saving ClientIsShowPush =" + isShow);
    		Editor editor = prefs.edit();
    		editor.putBoolean("client_is_show_push_tip", isShow);
    		editor.commit();
      }

	/**
	 * 保存注册ID
	 * 
	 */
      static void storeRegistrationId(Context context, String senderId) {
    		// The value passed as senderId is written under registration_id, so passing "" clears
    		// the id; the current versionCode is saved with it.
    		int appVersion = getAppVersion(context);
    		LogHelper.logInfo("XSPushService", "Saving regId on app version "
    				+ appVersion + " regId = " + senderId);
    		Editor editor = prefs.edit();
    		editor.putString("registration_id", senderId);
    		editor.putInt("appVersion", appVersion);
    		editor.commit();
      }

      /**
       * 读取已保存的注册ID
       */
      static String getRegistrationId(Context context) {
    		initPreferences(context);
		// An empty value means nothing is registered. A missing appVersion defaults to
		// Integer.MIN_VALUE, which differs from any positive versionCode, so such an entry counts
		// as stale.
		String res = prefs.getString("registration_id", "");
		if (res.length() <= 0) {
			LogHelper.logInfo("XSPushService", "Registration not found.");
			return "";
		}
		// 应用升级后重启，需要重新生成 regId
		int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		// For example, with version 5 stored and version 6 running, this returns "" and enablePush
		// registers again; the old id stays in preferences until it is overwritten.
		if (registeredVersion != currentVersion) {
			LogHelper.logInfo("XSPushService", "App version changed.");
			return "";
		}
		return res;
      }

      private static void initPreferences(Context context) {
    		if (prefs == null) {
    			prefs = context.getSharedPreferences(
    					"gcm_setting_name", Activity.MODE_PRIVATE);
    		}
      }
  /**
   * 用于注册Google Cloud Messaging
   * */
  static String registerDevice(){
    // Blocking, so it is run from RegisterTask's thread; it returns "" unless an id longer than
    // one character was obtained.
    String storedRegId = "";
    String registrationId = "";
    int i ;
    
    if (null == gcmClient) {
    	gcmClient = GoogleCloudMessaging.getInstance(appContext);
    }
    
    // Makes up to CYCLE_TIMES (3) attempts and sleeps 5 seconds after each one that yields no id.
    for (i=0; i<CYCLE_TIMES; i++) {
		LogHelper.logDebug("XSPushService", "Device registered, CYCLE_TIMES i = " + i);

		try {
			// 加入Google Cloud Messaging 的推送服务
			registrationId = gcmClient.register(senderId);

		} catch (Exception e) {
			String msg = e.getMessage();
			LogHelper.logDebug("XSPushService", "Device registered Error :" + msg);

			// Only SERVICE_NOT_AVAILABLE is retried; any other error ends the loop without an id.
			if (!GoogleCloudMessaging.ERROR_SERVICE_NOT_AVAILABLE
					.equals(msg)) {
				break;
			}
		}

		if (registrationId.length() > 1) {
			storedRegId = registrationId;
			LogHelper.logDebug("XSPushService",
					"Device registered, registrationId=" + storedRegId);
			break;
		} else if (i == CYCLE_TIMES) {
			break;

		}

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			LogHelper.logDebug("XSPushService", e.getMessage());
		}
	}
    return storedRegId ;
  }

  
  static final int CYCLE_TIMES = 3;

      public static void enablePush() {
    	Context context = appContext;
		// A missing or empty sender id turns off the show-push flag and stops here, without
		// touching registration.
		String senderIDFromDM = RcsConfig
				.getDmConfig("./HuaweiExt/OpenApi/SenderID");
		LogHelper.logDebug("XSPushService",
				"enablePush senderId from DM is: " + senderIDFromDM);

		if (senderIDFromDM == null || senderIDFromDM.length() <= 0) {
			LogHelper.logDebug("XSPushService",
					"enablePush senderId from DM ,length < 1");
			saveClientIsShowPush(context, false);
			return;
		}

		// This log line calls checkPlayServices itself, so the check runs twice.
		LogHelper.logDebug("XSPushService", "enablePush PushApi.isSupportPush() = " 
				+ PushApi.isSupported() + " checkPlayServices(this)=" + checkPlayServices(context));

		// 若服务器支持推送功能且GCM服务可用，则注册GCM服务
		if (PushApi.isSupported()) {
		  if (checkPlayServices(context)) {
			initPreferences(context);
			// is_need_push defaults to true, and nothing in this class writes it.
			boolean isNeedPush = prefs.getBoolean("is_need_push", true);

			boolean isAgain = false;
			initPreferences(context);
			String oldId = prefs.getString("sender_id", "");
			// A sender id that differs from the stored one (including the first run, when oldId is
			// "") saves the new id and clears the registration id, which forces a fresh
			// registration below.
			if (!senderIDFromDM.equals(oldId)) {
				isAgain = true;
			}
			if (isAgain) {
				// senderID发生变化，保存新senderID
				LogHelper.logDebug("XSPushService", "reset registrationId  senderId="
						+ senderIDFromDM + " oldSenderId=" + oldId);
				initPreferences(context);

				LogHelper.logInfo("XSPushService", "Saving senderId =" + senderIDFromDM);
				Editor editor = prefs.edit();
				editor.putString("sender_id", senderIDFromDM);
				editor.commit();

				// 清除旧 regId
				storeRegistrationId(context, "");
			}
			saveClientIsShowPush(context, true);
			LogHelper.logDebug("XSPushService", "isNeedPush=" + isNeedPush + " SenderId=" + senderIDFromDM);
			if (isNeedPush) {
			  	// Must be set before registerRunnable runs, because registerDevice reads it.
			  	senderId = senderIDFromDM;
				// 判断是否需要重新生成 regId
				String regid = getRegistrationId(context);
				// The result is empty when nothing is stored, when the id was cleared above, or
				// when the app version changed; in all three cases the device registers again.
				if (regid.length() <= 0) {
					LogHelper.logInfo("XSPushService", "regid.isEmpty()");
					new Thread(registerRunnable).start();
				} else {
					LogHelper.logInfo("XSPushService", "Already registered. regId = " + regid);
					new Thread(enablePushRunnable).start();
				}
			} else {
				// 关闭推送服务
				disablePushInBackground();
			}

		  } else {
			// Play services are unavailable, so push is turned off.
			disablePushInBackground();
		  }
		} else {
			// The server does not support push, so only the flag is cleared and no thread is
			// started.
			saveClientIsShowPush(context, false);
		}
      }
      
      private static void disablePushInBackground() {
  		// 关闭推送服务
  		new Thread(disablePushRunnable).start();
      }

      public static void setContext(Context context){
    	// PushApi is initialised together with storing the shared context.
    	PushApi.init(context);
    	appContext = context;
      }
}
