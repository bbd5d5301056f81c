/*
 * Gets one-time passwords from binary SMS. register reads two config values and then takes one of
 * two paths. It either hands parsing to the UI with a PASSWORD_MISSED local broadcast, or
 * registers an OtpSmsReceiver for data SMS on a configured port. That receiver calls parseOtp,
 * which decodes the message and extracts the code, and unregister removes it. The static port and
 * receiver fields carry state from register to unregister.
 */
package com.huawei.rcs.login.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginApi2;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpSmsHelper {
	private static String port = "";
	/**
	 * Non-null only after register took the SDK path and before unregister runs.
	 */
	private static BroadcastReceiver receiver = null;

	/**
	 * Returns null when the intent has no extras, no PDU carries user data, decoding fails, or the
	 * body has no digits and is not the configuration ID.
	 */
	static String parseOtp(Context context, Intent intent) {
		String otp = null;
		byte[] userData = null;
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			Object[] pdus = (Object[]) bundle.get("pdus");
			SmsMessage[] messages = new SmsMessage[pdus.length];

			// When several PDUs carry user data, each one overwrites the previous, so only the
			// last one is parsed.
			for (int i = 0; i < messages.length; i++) {
				messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				if (messages[i] != null && null != messages[i].getUserData()) {
					userData = messages[i].getUserData();
				}
			}
		}
		if (userData != null) {
			String msgBody = "";
			try {
				// UTF-16BE takes two bytes per character; if decoding fails, msgBody stays empty
				// and no OTP is returned.
				msgBody = new String(userData, "UTF-16BE");
			} catch (UnsupportedEncodingException e) {
				SciLog.d("ParseUdhSmsReceiver", "parseVerifyCodeSms() fail, take place  UnsupportedEncodingException ");
			}
			SciLog.d("ParseUdhSmsReceiver", "parseVerifyCodeSms() msgBody length = " + msgBody.length());
			if (msgBody.length() > 0) {
				if (matchesRcsConfigId(context, msgBody)) {
					// the whole body is the RCS configuration ID
					otp = msgBody;
				} else {
					// otherwise the first run of digits is the verify code
					Pattern p = Pattern.compile("\\d+");
					// For a body such as "Code 482913, valid 5 min" the first match is "482913";
					// later digit runs are ignored.
					Matcher m = p.matcher(msgBody);
					if (m.find()) {
						otp = m.group();
					}
				}
			}
		}

		return otp;
	}

	// checks whether the message body is the RCS configuration ID
	static boolean matchesRcsConfigId(Context context, String msgBody) {
		String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		// Two IDs are accepted, each followed by "-rcscfg": the SIM's subscriber ID or the DM
		// private user identity.
		return msgBody.equals(imsi + "-rcscfg")
				|| msgBody.equals(SciCfg.getDmParam("./3GPP_IMS/RCS/Private_user_identity") + "-rcscfg");
	}

	public static void register(Context context) {
		String isUdhSmsUI = LoginApi.getConfig(68, 2147483647);
		if (isUdhSmsUI == null || isUdhSmsUI.equals("")) {
			isUdhSmsUI = "0";
		}
		port = LoginApi.getConfig(67, 2147483647);
		if (port == null || port.equals("")) {
			port = "37273";
		}
		// Empty config values default to flag "0" and port "37273", which takes the SDK path and
		// listens for data SMS on localhost port 37273. A flag of "1" or a port of "0" sends the
		// UI broadcast instead and registers nothing.
		if ("1".equals(isUdhSmsUI) || "0".equals(port)) {
			SciLog.d("ParseUdhSmsReceiver", "UI parse OTP udh sms");
			SciLog.logNty("ParseUdhSmsReceiver", "send Password Missed broadcast to UI");
			Intent intent = new Intent("com.huawei.rcs.login.PASSWORD_MISSED");
			intent.putExtra("reason", 20);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} else {
			SciLog.d("ParseUdhSmsReceiver", "SDK parse OTP udh sms");
			String smsPort = port;
			IntentFilter filter = new IntentFilter("android.intent.action.DATA_SMS_RECEIVED");
			filter.addDataScheme("sms");
			filter.addDataAuthority("localhost", smsPort);
			receiver = new OtpSmsReceiver();
			// Registered on LoginApi2.context rather than on the context argument, matching the
			// context that unregister uses.
			LoginApi2.context.registerReceiver(receiver, filter);
		}
	}

	public static void unregister() {
		if (receiver != null) {
			LoginApi2.context.unregisterReceiver(receiver);
			// Clearing the field makes a repeated unregister call do nothing.
			receiver = null;
		}
	}

}
