/*
 * Handles a missed-call broadcast with "caller" and "timesec" extras. It stores a call log record
 * of type 3 for the caller and notifies CallApi2. A missing timestamp reads as 0 and is replaced
 * by the current time in milliseconds, so the log line's new Date(ts) treats it as milliseconds.
 */
package com.huawei.rcs.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciLog;

import java.util.Date;

/**
 * 接收未接电话广播，刷新 未接电话
 */
final class MissCallReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		String peerUri = intent.getStringExtra("caller");
		long ts = intent.getLongExtra("timesec", 0);

		if (null == peerUri) {
			SciLog.d(CallApi2.logTag, "CallApi MissCallReceiver caller is null.");
		} else {
			if (0 == ts) {
				ts = System.currentTimeMillis();
			}

			CallLogManager.getInstance().insertCallLogRecord(peerUri, peerUri, 3, 0, ts);
			CallApi2.receiveMissCall(peerUri, ts);
			SciLog.d(CallApi2.logTag, "CallApi MissCallReceiver caller(" + peerUri + ") call at " + new Date(ts));
		}
	}
}
