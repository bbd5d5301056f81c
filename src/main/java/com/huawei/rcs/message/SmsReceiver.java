/*
 * Reacts to an incoming system SMS by posting the sender address of the first PDU to
 * MessagingApi.handler as message 1, delayed by one second. If system SMS is no longer in use, it
 * unregisters the shared SMS receiver instead of handling the broadcast.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.huawei.sci.SciLog;

final class SmsReceiver extends BroadcastReceiver {
    SmsReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!SmsUriConfig.isSystemSms) {
            MessagingApi.context.unregisterReceiver(MessagingApi.smsReceiver);
            return;
        }
        Bundle b = intent.getExtras();
        // Missing extras, a missing pdus array or an empty array post nothing.
        if (b != null) {
            Object[] objPdus = (Object[]) b.get("pdus");
            if (objPdus != null) {
                SciLog.d("IM_MessagingApi", "smsBroadcastReceiver onReceive");
                if (objPdus.length > 0) {
                    // Only the first PDU is decoded, so a multi-part SMS is posted once, with that
                    // part's sender.
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) objPdus[0]);
                    SciLog.d("IM_MessagingApi", "smsBroadcastReceiver onReceive have sms and number:" + smsMessage.getOriginatingAddress());
                    MessagingApi.handler.sendMessageDelayed(MessagingApi.handler.obtainMessage(1, smsMessage.getOriginatingAddress()), 1000);
                }
            }
        }
    }
}
