/*
 * Registers a single SmsCtCallbackImpl with SciImCb on the first call of register, using that
 * call's context; later calls change nothing. It returns 0 in every case.
 */
package com.huawei.rcs.sms;

import android.content.Context;

import com.huawei.sci.SciImCb;

/**
 * 集中式短信回调函数注册管理
 */
public final class SmsCtManager {
	private static boolean registered = false;

	private static SmsCtCallbackImpl callback;

	public static int register(Context context) {
		if (!registered) {
			callback = new SmsCtCallbackImpl(context);
			SciImCb.setSmsCtCallback(callback);
			registered = true;
		}
		return 0;
	}
}
