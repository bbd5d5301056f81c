/*
 * Static helpers for starting activities and for inspecting the running task stack and installed
 * handlers. The launch methods build explicit intents, and the inspection methods read at most ten
 * recent tasks from ActivityManager. The lookups log failures and turn them into false or null.
 */
package com.huawei.xs.component.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.huawei.rcs.log.LogHelper;

import java.util.Iterator;
import java.util.List;

public final class ActivityNavigator {

  /**
   * requestCode comes back in the source activity's onActivityResult.
   */
  public static void launchActivityForResult(Activity sourceActivity, Class destActivity, Bundle extras, int requestCode) {

      Intent intent = new Intent();
      intent.setClass(sourceActivity, destActivity);
      intent.putExtras(extras);
      sourceActivity.startActivityForResult(intent, requestCode);
  };

  public static void launchActivity(Activity sourceActivity, Class destActivity, Bundle extras) {

      Intent intent = new Intent();
      intent.setClass(sourceActivity, destActivity);
      intent.putExtras(extras);
      sourceActivity.startActivity(intent);
  };

	public static boolean isActivityRunning(Context context, String activityName) {
		boolean result = false;
		Intent intent = new Intent();

		Class activityClass = null;
		// The class must load in this process; an unknown name logs and returns false before any
		// task is read.
		try {
			activityClass = Class.forName(activityName);
		} catch (ClassNotFoundException e) {
			LogHelper.logError("ClassNotFoundException", "isExistsActivity----" + activityName);
			return false;
		}
		intent.setClassName(context.getPackageName(), activityClass.getName());

		ComponentName runningActivity = null;
		List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService("activity"))
				.getRunningTasks(10);
		Iterator<ActivityManager.RunningTaskInfo> taskIterator = tasks.iterator();

		while (taskIterator.hasNext()) {
			ActivityManager.RunningTaskInfo task = taskIterator.next();
			// Each task is judged by its base activity, not its top one.
			runningActivity = task.baseActivity;
			if (runningActivity.getPackageName().equals(context.getPackageName())
					&& runningActivity.getClassName().equals(activityClass.getName())) {
				result = true;
				break;
			}

			// Any task rooted under the modules package prefix also counts, whatever activityName
			// was. For example, with tasks rooted first at an unrelated class and then at a
			// modules class, the loop stops at the second with true.
			if (runningActivity.getClassName().indexOf("com.huawei.unico.modules") != -1) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean isUcActivityOnTop(Context context) {
		String currentActivity = "";
		ActivityManager activityManager = ((ActivityManager) context.getSystemService("activity"));
		boolean isUCActivity = false;
		List<ActivityManager.RunningTaskInfo> listTask = activityManager.getRunningTasks(10);

		// The first entry is the most recent task. With an empty list the name stays empty, both
		// indexOf calls give -1 and the result is false.
		if (listTask.size() > 0) {
			ActivityManager.RunningTaskInfo runningTaskInfo = listTask.get(0);

			currentActivity = runningTaskInfo.topActivity.getClassName();

			LogHelper.logDebug("APP_UC", "currentActivity = " + currentActivity);
		}

		int unicoIndex = currentActivity.indexOf("com.huawei.unico.modules");
		int xsIndex = currentActivity.indexOf("com.huawei.xs.component");
		// For example, a top class under either fixed package prefix gives true.
		if (unicoIndex >= 0 || xsIndex >= 0) {
			isUCActivity = true;
		}

		// The welcome pages activity is excluded even though it matches a prefix.
		if ("com.huawei.xs.component.setting.activity.ACT_UCWelcomePages".equals(currentActivity)) {
			isUCActivity = false;
		}
		return isUCActivity;
	}

	/**
	 * Returns null when the class is not found, so callers must check the result.
	 */
	public static Class loadActivityClass(String className) {
		Class clazz = null;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			LogHelper.logError("ClassNotFoundException",
					"isExistsActivity----com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat");
		}
		return clazz;
	}

	public static boolean hasActionHandler(Context context, String action) {
		boolean installed = false;
		try {
			PackageManager packageManager = context.getPackageManager();
			Intent intent = new Intent(action);
			// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
			// ones an implicit startActivity can reach.
			List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (resolveInfoList.size() > 0) {
				installed = true;
			}

		} catch (Exception e) {
			// Any exception is logged here and leaves the result false.
			LogHelper.logError("isActionInstalled", "isExistsActivity----" + e.getMessage());
		}
		return installed;
	}
}
