/*
 * Tracks whether the screen is unlocked and whether this app is in the foreground, and reports
 * each change to SciSys. A single receiver instance, made by start or getInstance, listens for
 * screen-off and user-present broadcasts. A daemon Timer holds at most one pending task, scheduled
 * 30 seconds ahead at construction and again after each foreground check. All state is static, so
 * stop must unregister the receiver and cancel the timer before a new instance can be made.
 */
package com.huawei.rcs.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenActionUtil extends BroadcastReceiver {
	
	private static String TAG = ScreenActionUtil.class.getSimpleName();
	private static Context appContext = null;
	private static ScreenActionUtil instance = null;
	private static Timer timer = null;
	private static TimerTask timerTask = null;
	private static boolean lastOnForeground = false;
	private static boolean lastUnlocked = false;
	
	public static synchronized void start(Context context){
		SciLog.d(TAG, "startChkScreenStatus instance = " + instance);
		if (null == instance) {
			instance = new ScreenActionUtil(context);
		}
	}
	
	public static synchronized void stop() {
		SciLog.d(TAG, "stopChkScreenStatus instance = " + instance);
		if(instance != null) {
			SciLog.d(TAG, "unRegisterScreenLockAUnlockReceiver");
			appContext.unregisterReceiver(instance);
			stopForegroundCheck();
			instance = null;
		}
	}
	
	/**
	 * Resets both flags so that the first check reports the app's state. Creates a fresh Timer
	 * because stop cancels the old one, and a cancelled Timer cannot be reused.
	 */
	private ScreenActionUtil(Context context) {
		appContext = context;
		lastOnForeground = false;
		lastUnlocked = false;
		timer = new Timer(true);
		SciLog.d(TAG, "registerScreenLockAUnlockReceiver");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
		appContext.registerReceiver(this, intentFilter);
		scheduleCheck();
	}
	
	public static synchronized ScreenActionUtil getInstance(Context context) {
		if(null == instance) {
			instance = new ScreenActionUtil(context);
		}
		
		return instance;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String actionStr = intent.getAction();
		// A user-present broadcast counts as unlock and screen-off as lock; any other action is
		// ignored.
		if(actionStr.equals(Intent.ACTION_USER_PRESENT)) {
			SciLog.d(TAG, "receive unlock broadcast");
			lastUnlocked = true;
			SciSys.setScreenUnLock(true);
		}else if(actionStr.equals(Intent.ACTION_SCREEN_OFF)) {
			SciLog.d(TAG, "receive lock broadcast");
			lastUnlocked = false;
			SciSys.setScreenUnLock(false);
		}
	}
	
	public final void checkForeground() {
		boolean bCurOnForeground = false;
		ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		
		if (list != null) {
			String packageName = appContext.getPackageName();
			Iterator<RunningAppProcessInfo> iter = list.iterator();
			while (iter.hasNext()) {
				RunningAppProcessInfo process = iter.next();
				// Only the first process whose name equals the package name is examined, and it
				// counts as foreground only at IMPORTANCE_FOREGROUND.
				if (process.processName.equals(packageName)) {
					if (RunningAppProcessInfo.IMPORTANCE_FOREGROUND == process.importance) {
						bCurOnForeground = true;
					}
					break;
				}
			}
		}
		
		// SciSys is told only on a change, either false to true or true to false. Coming to the
		// foreground also marks the screen unlocked if the last known state was locked.
		if (bCurOnForeground) {
			SciLog.d(TAG, "find on foreground, bLastOnForeground = " + lastOnForeground + ", bLastUnLock = " + lastUnlocked);
			if (!lastOnForeground) {
				lastOnForeground = true;
				SciSys.setAppOnForeGround(true);
				
				if (!lastUnlocked) {
					lastUnlocked = true;
					SciSys.setScreenUnLock(true);
				}
			}
		} else {
			SciLog.d(TAG, "find on background, bLastOnForeground = " + lastOnForeground);
			if (lastOnForeground) {
				lastOnForeground = false;
				SciSys.setAppOnForeGround(false);
			}
		}
		
		scheduleCheck();
	}
	
	public static boolean isOnForeground(){
		return lastOnForeground;
	}

	/* runs the next foreground check in 30 seconds */
	private synchronized void scheduleCheck() {
		synchronized (ScreenActionUtil.class) {
			// During the constructor, instance is still null, so the first schedule goes ahead.
			// After stop the timer is null, and an instance that is no longer current stops
			// rescheduling.
			if (timer == null || (instance != null && instance != this)) {
				return;
			}
			// Cancelling the pending task keeps at most one task queued.
			if (timerTask != null) {
				timerTask.cancel();
			}
			timerTask = new ScreenActionTask(this);
			timer.schedule(timerTask, 30000);
		}
	}

	private static synchronized void stopForegroundCheck() {
		SciLog.d(TAG, "stopOnForegroundChk");
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		timer = null;
		timerTask = null;
	}
	
}
