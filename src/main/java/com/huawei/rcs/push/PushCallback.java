package com.huawei.rcs.push;

import android.content.Intent;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciPushCb;

/**
 * Turns native push results into local "PUSH_RESULT" broadcasts. push_type 0 marks enable and 1
 * marks disable.
 */
final class PushCallback implements SciPushCb.Callback {
	/**
	 * called when push enabled
	 * 
	 * @param state
	 *            error code
	 * @return 0
	 */
	@Override
	public final int sciPushCbSetPush(long state) {
		Intent pushIntent = new Intent("com.huawei.rcs.push.PUSH_RESULT");
		// The long state is narrowed to int, so values outside int range wrap.
		pushIntent.putExtra("push_state", (int) state);
		// 0: push enable result
		pushIntent.putExtra("push_type", 0);
		// Needs PushApi.init to have run first, because localBroadcastManager is null until then.
		PushApi.localBroadcastManager.sendBroadcast(pushIntent);
		SciLog.logNty("PushApi", "EVENT_PUSH_RESULT: push enable. state:"
				+ state);
		return 0;
	}

	/**
	 * called when push disabled
	 * 
	 * @param state
	 *            error code
	 * @return 0
	 */
	@Override
	public final int sciPushCbSetUnPush(long state) {
		Intent pushIntent = new Intent("com.huawei.rcs.push.PUSH_RESULT");
		pushIntent.putExtra("push_state", (int) state);
		// 1: push disable result
		pushIntent.putExtra("push_type", 1);
		PushApi.localBroadcastManager.sendBroadcast(pushIntent);
		SciLog.logNty("PushApi", "EVENT_PUSH_RESULT: push disable. state:"
				+ state);
		return 0;
	}
}
