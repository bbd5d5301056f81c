/*
 * Receives the data SMS that OtpSmsHelper registers for and passes the extracted OTP to
 * SciCfg.startHttpsWithOTP. When no code can be extracted, it broadcasts a STATUS_CHANGED intent
 * reporting disconnected (new_status 2) with reason 6.
 */
package com.huawei.rcs.login.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

final class OtpSmsReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String otp = OtpSmsHelper.parseOtp(context, intent);

			// parseOtp returns a configuration-ID body unchanged, so it has to be filtered below
			// rather than sent as a code.
			if (otp != null && !otp.equals("")) {
				// an OTP equal to the RCS configuration ID is not used
				if (OtpSmsHelper.matchesRcsConfigId(context, otp)) {
					return;
				}
				SciCfg.startHttpsWithOTP("", otp);
			} else {
				SciLog.logNty("ParseUdhSmsReceiver", "EVENT_LOGIN_STATUS_CHANGED: disconnected, reason unknow");
				Intent loginIntent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
				loginIntent.putExtra("old_status", SciSys.getServerLoginStatus());
				loginIntent.putExtra("new_status", 2);
				loginIntent.putExtra("reason", 6);
				LocalBroadcastManager.getInstance(context).sendBroadcast(loginIntent);
			}
		}
	}
}
