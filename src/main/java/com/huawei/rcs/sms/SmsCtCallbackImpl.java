/*
 * Receives SMS callbacks from SciImCb and republishes them inside the app through
 * LocalBroadcastManager. A status callback becomes an EVENT_IPMESSAGE_STATUS_CHANGED intent
 * carrying the message id and state code. A received message is wrapped in an SmsMessage2 with an
 * Address2 sender and sent as EVENT_IPMESSAGE_INCOMING. Receipts are only decoded and logged.
 * broadcastManager is static and set by each constructor call. The status and message callbacks
 * return 1 when it is null and 0 after sending, and the receipt callback returns 0 in every case.
 */
package com.huawei.rcs.sms;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.message.SmsMessage2;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciLog;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 短信回调函数
 */
public final class SmsCtCallbackImpl implements SciImCb.SmsCtCallback {
	private static String TAG = "ImSmsCtCbImpl";

	Context context;

	private static LocalBroadcastManager broadcastManager = null;

	/**
	 * Package-private; SmsCtManager creates the instance it registers.
	 */
	SmsCtCallbackImpl(Context context) {
		this.context = context;
		broadcastManager = LocalBroadcastManager.getInstance(this.context);
	}

	/**
	 * 消息状态回调，通过本地广播通知状态变化
	 */
	@Override
	public int sciImSmsCtCbMsgStatus(String pcMsgId, int iStateCode) {
		SciLog.d("TAG", "sciImSmsCtCbMsgStatus pcMsgId = " + pcMsgId + " iStateCode = " + iStateCode);
		Intent intent = new Intent("com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED");
		intent.putExtra("global_message_id", pcMsgId);
		intent.putExtra("status_code", iStateCode);
		if (broadcastManager == null) {
			SciLog.e("TAG", "sciImSmsCtCbMsgStatus smsctLocalBroadcastManager = null");
			// Returning 1 reports to the caller that no broadcast was sent.
			return 1;
		}
		broadcastManager.sendBroadcast(intent);
		return 0;
	}

	@Override
	public int sciImSmsCtCbRecvMsg(String pcMsgId, String pcName, String pcUri, String pcNum, SciImCb.SmsCtRecvMsg recvMsg) {
		SciLog.d(TAG, "sciImSmsCtCbRecvMsg pcMsgId = " + pcMsgId + " pcName = " + pcName + " pcUri = " + pcUri + " pcNum = " + pcNum + " pcMsg = "
				+ recvMsg.pcSmsMsg + " iMsgClass = " + recvMsg.iMsgClass + " iLongMsgSum = " + recvMsg.iLongMsgSum + " iLongMsgId = " + recvMsg.iLongMsgId
				+ " iLongMsgSeq = " + recvMsg.iLongMsgSeq + " byte array = " + Arrays.toString(recvMsg.array));
		// 发件人
		Address2 from = new Address2(pcName, pcNum, pcUri);

		// 构建短信对象
		SmsMessage2 smsmsg = new SmsMessage2(from, pcMsgId, recvMsg.pcScheduleDeliverTime, recvMsg.iMsgLen, recvMsg.pcDataCoding);
		smsmsg.setTotalSegments(recvMsg.iLongMsgSum);
		smsmsg.setMessageClass(recvMsg.iMsgClass);
		smsmsg.setPriority(recvMsg.iPriority);

		smsmsg.setContent(recvMsg.pcSmsMsg);
		// The raw bytes and the decoded text are both carried on the message, along with the
		// segment index and total count of a long message.
		smsmsg.setRawData(recvMsg.array);
		smsmsg.setSegmentIndex(recvMsg.iLongMsgSeq);

		// 构建广播intent
		Intent intent = new Intent("com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING");
		// SmsMessage2 travels as an intent extra, so a receiver reads it back with the same
		// "message" key.
		intent.putExtra("message", smsmsg);
		if (broadcastManager == null) {
			SciLog.e("TAG", "sciImSmsCtCbRecvMsg smsctLocalBroadcastManager = null");
			return 1;
		}
		broadcastManager.sendBroadcast(intent);
		return 0;
	}

	@Override
	public int sciImSmsCtCbRecvReceipt(SciImCb.SmsCtReceipt smsCtReceipt) {
		// A null receipt or a receipt without bytes is neither decoded nor logged.
		if (smsCtReceipt != null && smsCtReceipt.array != null) {
			try {
				// This overwrites pcSmsMsg on the caller's receipt object; if the "UCS2" charset
				// name is unsupported, the exception is logged and the field keeps its previous
				// value.
				smsCtReceipt.pcSmsMsg = new String(smsCtReceipt.array, "UCS2");
			} catch (UnsupportedEncodingException e) {
				SciLog.e(TAG, "smsCtReceipt create string failed:" + e);
			}
			SciLog.d(TAG, "sciImSmsCtCbRecvReceipt pcMsgId = " + smsCtReceipt.pcMsgId + " iMsgStatus = " + smsCtReceipt.iMsgStatus + " pcMsg = "
					+ smsCtReceipt.pcSmsMsg);
		}
		return 0;
	}

}
