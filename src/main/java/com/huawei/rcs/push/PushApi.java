package com.huawei.rcs.push;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciPush;
import com.huawei.sci.SciPushCb;

/**
 * Push interface.
 */
public final class PushApi {
	/**
	 * Set by init. PushCallback sends every push result through it, so init must run before any
	 * result arrives.
	 */
	static LocalBroadcastManager localBroadcastManager;
	/**
	 * event report callback.
	 */
	private static SciPushCb.Callback pushCallback = new PushCallback();

	/**
	 * Initializes the push module.
	 * 
	 * @param context
	 *            Input the content of application.
	 */
	public static void init(Context context) {
		SciLog.logApi("PushApi", "init");
		// A nonzero result is only logged. The callback and the broadcast manager are still set
		// up.
		if (SciPush.initial() != 0) {
			SciLog.e("PushApi", "init:  SciPush.initial failed");
		}
		SciPushCb.setCallback(pushCallback);

		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * 
	 * @return Whether PUSH is supported
	 */
	public static boolean isSupported() {
		return SciPush.getIsSupportPush();
	}

	/**
	 * This is used for enable PUSH.
	 * 
	 * @param type
	 *            Input PUSH type, not used; type 0 is always passed;
	 * @param token
	 *            Input the PUSH token;
	 * @return Void.
	 */
	public static void enablePush(int type, String token){
		SciLog.logApi("PushApi", "enablePush");
		// The type argument is ignored and 0 is always sent.
		SciPush.enablePush(0, token);
	}

	/**
	 * This is used for disable PUSH.
	 * 
	 * @param type
	 *            Input PUSH type, not used; type 0 is always passed
	 * @param token
	 *            Input the PUSH token, "NULL" is passed when it is null
	 * @return Void.
	 */
	public static void disablePush(int type, String token) {
		SciLog.logApi("PushApi", "disablePush");
		// A null token is sent as the literal string "NULL".
		if (token == null) {
			SciPush.disablePush(0, "NULL");
		} else {
			SciPush.disablePush(0, token);
		}
	}

	/**
	 * This is used to set a PUSH configuration value.
	 * 
	 * @param major
	 *            Input major, not used; 0 is always passed
	 * @param minor
	 *            Input minor, not used; 1 is always passed
	 * @param value
	 *            Input Value
	 * @return Errno.
	 */
	public static int setConfig(int major, int minor, String value) {
		// major and minor are ignored; 0 and 1 are always sent. The native result code is returned
		// unchanged.
		return SciPush.setCfgValue(0, 1, value);
	}
}
