/*
 * Follows circuit-switched phone state from system broadcasts and passes the changes to SciCall.
 * An outgoing-call broadcast carries the dialed number, and any other action is read as a
 * phone-state broadcast whose state extra selects ringing, idle or off-hook. Static flags, shared
 * by every receiver instance, record whether an incoming call is in progress and whether the phone
 * is idle. isCallStateIdle exposes the idle flag, and setMonitorCSCallState(false) makes onReceive
 * ignore every broadcast.
 */
package com.huawei.rcs.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciLog;

/**
 * CS电话状态广播接收器
 */
public final class CSCallStateReceiver extends BroadcastReceiver {
	/**
	 * 是否监控CS电话状态
	 */
	private static boolean monitorCSCallState = true;

	/**
	 * CS电话来电标识符
	 */
	private static boolean csCallIncoming = false;

	/**
	 * CS电话空闲标识符
	 */
	private static boolean csCallStateIdle = true;

	/**
	 * VOIP电话通话保持标识符
	 */
	private static boolean csCallHoldVoipFlag = true;

	@Override
	public final void onReceive(Context context, Intent intent) {
		SciLog.d("V2OIP", "CSCallStateReceiver onReceive: action " + intent.getAction() + " ifMonitorCSCallState = " + monitorCSCallState);
		if (monitorCSCallState) {
			// 电话呼出状态处理
			if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
				String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
				SciLog.d("V2OIP", "CSCallStateReceiver onReceive outgoing numuber: " + number);

				if (!NumberUtils.isSimReady(context)) {
					SciLog.d("V2OIP", "CSCallStateReceiver SimCard is not ready");
					// Returning here also skips the flag logging at the end.
					return;
				}

				// Only all-digit numbers are forwarded; "+123" or "*#06#" is ignored and the idle
				// flag stays unchanged.
				if (number != null && number.matches("[0-9]+")) {
					SciCall.notifyCSOutgoing(number);
					csCallStateIdle = false;
				}
			} else {
				// 接收CS电话状态变化广播
				String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
				String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
				SciLog.d("V2OIP", "CSCallStateReceiver onReceive: cscall state " + state + " number = " + number);

				// 来电状态处理
				if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
					csCallStateIdle = false;
					SciLog.d("V2OIP", "CSCallStateReceiver in isCSCallIncoming set isCSCallIncoming true");
					csCallIncoming = true;
					// The call is still marked incoming when the number is empty; only the
					// notification is skipped.
					if (!TextUtils.isEmpty(number)) {
						SciCall.notifyCSIncoming(number);
					}
				}

				// CS电话空闲状态处理
				if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
					csCallStateIdle = true;
					SciLog.d("V2OIP", "CSCallStateReceiver in EXTRA_STATE_IDLE set isCSCallIncoming false");
					// Clearing this on idle means a later off-hook is treated as outgoing unless
					// another ringing state comes first.
					csCallIncoming = false;
					SciCall.notifyCSIdle();
				}

				// CS电话摘机处理
				if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
					csCallStateIdle = false;
					SciLog.d("V2OIP", "CSCallStateReceiver in EXTRA_STATE_OFFHOOK isCSCallIncoming = " + csCallIncoming + ", isCSCallHoldVoipFlag = "
							+ csCallHoldVoipFlag);
					// csCallHoldVoipFlag starts true and nothing in this class changes it, so
					// every off-hook is reported, incoming or not.
					if (csCallHoldVoipFlag || csCallIncoming) {
						SciCall.notifyCSOffHook();
					}
				}
			}
			SciLog.d("V2OIP", "CSCallStateReceiver isCSCallIncoming = " + csCallIncoming);
			SciLog.d("V2OIP", "CSCallStateReceiver isCSCallStateIdle = " + csCallStateIdle);
		}
	}

	protected static void setMonitorCSCallState(boolean enable) {
		monitorCSCallState = enable;
	}

	public static boolean isCallStateIdle() {
		return csCallStateIdle;
	}
}
