/*
 * On Uportal status 1, copies URL parts from UportalApi into meeting config and reports the device
 * as Phone or Pad, plus a config value, to CallApi. It also turns on SessionInfo flags from words
 * in the device id; other statuses are ignored.
 */
package com.huawei.xs.component.meeting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.ActivityHelper;

final class MeetingStatusReceiver extends BroadcastReceiver {
	final MeetingModule app;

	MeetingStatusReceiver(MeetingModule meetingmodule) {
		app = meetingmodule;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra("new_status", -1);
		// stat_code is used only in the connected log line.
		long value = intent.getLongExtra("stat_code", -1L);
		switch (status) {
		default:
			break;

		case 1:
			LogHelper.logDebug("APP_Meeting", (new StringBuilder(
					"Uportal is connected. reason = ")).append(value).toString());
			LogHelper.logDebug("APP_Meeting",
					"setConfigsOnUportalConnected..........");
			// With first argument 7, parts 0, 1, 3 and 2 go to meeting config keys 0, 1, 2 and 3.
			// So part 2 lands on key 3, and part 3 on key 2.
			String mcuIp = UportalApi.getUrlPart(7, 0);
			String ip = UportalApi.getUrlPart(7, 1);
			String smcIp = UportalApi.getUrlPart(7, 3);
			String cdn = UportalApi.getUrlPart(7, 2);
			MeetingBaseApi.setConfigValue(0, 0x7fffffff, mcuIp);
			MeetingBaseApi.setConfigValue(1, 0x7fffffff, ip);
			MeetingBaseApi.setConfigValue(2, 0x7fffffff, smcIp);
			MeetingBaseApi.setConfigValue(3, 0x7fffffff, cdn);
			MeetingBaseApi.setConfigValue(55, 65535, "1");
			MeetingBaseApi.setConfigValue(6, 0x7fffffff, "1");
			// application is non-null here because MeetingModule sets it before registering this
			// receiver.
			Display display = ((WindowManager) app.application
					.getSystemService("window")).getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// screen diagonal in inches; 7 inches or more counts as a pad
			double x = Math.pow(dm.widthPixels / dm.xdpi, 2D);
			double y = Math.pow(dm.heightPixels / dm.ydpi, 2D);
			// Int pixels divided by float dpi gives a float. For example, 1080×1920 px at 420 dpi
			// gives 2.57 and 4.57 inches, a diagonal of about 5.2, so Phone. 1600×2560 at 320 dpi
			// gives 5 and 8, a diagonal of about 9.4, so Pad.
			double screenInches = Math.sqrt(x + y);
			boolean isTablet = false;
			if (screenInches >= 7D) {
				isTablet = true;
			}
			String deviceType = "Phone";
			if (isTablet) {
				deviceType = "Pad";
			}
			CallApi.setConfig(0x4c, 0x7fffffff, deviceType);
			CallApi.setConfig(0x4d, 0x7fffffff, ActivityHelper.getConfigValue(app.application));
			String deviceId = UportalApi.getDeviceId();
			// Each substring check is independent, so one id can enable several flags. A null id
			// leaves all three flags unchanged.
			if (deviceId != null) {
				if (deviceId.contains("Data")) {
					SessionInfo.getInstance().setAutoLoginEnabled(true);
				}
				if (deviceId.contains("sdVideo")) {
					SessionInfo.getInstance().setSyncEnabled(true);
				}
				if (deviceId.contains("hdVideo")) {
					SessionInfo.getInstance().setNotifyEnabled(true);
				}
			}
			LogHelper.logDebug("APP_Meeting",
					(new StringBuilder("meeting--->ability::hasData:"))
							.append(SessionInfo.getInstance()
									.isAutoLoginEnabled()).append("  hasSD:")
							.append(SessionInfo.getInstance().isSyncEnabled())
							.append("  hasHD:")
							.append(SessionInfo.getInstance()
									.isNotifyEnabled()).toString());
			break;
		}
	}
}
