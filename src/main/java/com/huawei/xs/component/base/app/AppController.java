/*
 * Static entry points for app-level navigation: starting the upgrade screen, opening an upgrade
 * URL in a viewer, restarting at the main entry, and exiting after logging out of the meeting,
 * login and Uportal services. None of them keep state; each works through the caller's Context.
 */
package com.huawei.xs.component.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.activity.ACT_Upgrade;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

public class AppController {

	private static final String TAG = AppController.class.getSimpleName();

	public static void startUpgradeActivity(Context context, UpgradeInfo upgradeInfo) {
		// A null context or null info makes this a no-op.
		if (null != context && null != upgradeInfo) {
			Intent intent = new Intent(context, ACT_Upgrade.class);
			intent.putExtra("com.huawei.xs.component.base.constants.EXTRAS_UPGRADE_INFO", upgradeInfo);
			context.startActivity(intent);
		}
	}

	public static void openUpgradeUrl(Context context, String upgradeUrl) {
		if ((null == context) || (null == upgradeUrl)) {
			return;
		}

		try {

			Uri uri = Uri.parse(upgradeUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK lets a non-Activity context, such as a service or receiver, start the
			// viewer.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			LogHelper.logError("UpdateVesionReceiver", "upgradeVersion open ie url error!");
		}
	}

	/**
	 * Returns to the main entry with the START_CLEAR_TASK tag, as a dismissed forced upgrade does
	 * from the settings page: the main screen then logs out and ends the process.
	 */
	public static void restartApp(Context context) {
		Intent intent = new Intent("com.huawei.unico.modules.main.ACTION_MAIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG", "START_CLEAR_TASK");
		// Starting an activity from a non-Activity context needs NEW_TASK, so the flag is added
		// only in that case.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void exitApp(Context context) {

		if (null == context) {
			return;
		}
        MeetingManageApi.logout();
        LoginApi.logout();

        // A missing preference reads as true, so Uportal logout also runs when the flag was never
        // saved.
        boolean isUportalLogined = PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC")
                .getBoolean("is_uportal_login", true);
        if (isUportalLogined){

            UportalApi.logout();
        }

        Intent intent = new Intent("com.huawei.unico.SERVICE_KEEP_ALIVE");
        context.stopService(intent);
        LogHelper.clearLogs();
        NotificationHelper.getInstance(context).cancelNotification();
        // Ends the process, so every step above must run before this call.
        System.exit(0);
	}
}
