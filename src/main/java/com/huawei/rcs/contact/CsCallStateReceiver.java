/*
 * Forwards circuit-switched call events from platform broadcasts to SciCapq.notifyCsCallState. An
 * outgoing-call broadcast reports the dialed number with code 3, but only when the SIM is ready
 * and the number is non-empty. Any other action is read as a phone-state change whose state picks
 * code 2 for ringing, 0 for idle or 1 for off-hook.
 */
package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;

public final class CsCallStateReceiver extends BroadcastReceiver {
    public static final String TAG = "ContactCsCallStateReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        SciLog.d(TAG, "onReceive: action " + intent.getAction());
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            String number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            SciLog.d(TAG, "onReceive outgoing numuber: " + number);
            if (!NumberUtils.isSimReady(context)) {
                SciLog.d(TAG, "SimCard is not ready");
            } else if (!TextUtils.isEmpty(number)) {
                SciCapq.notifyCsCallState(number, 3);
            }
        } else {
            String state = intent.getStringExtra("state");
            String incomingNumber = intent.getStringExtra("incoming_number");
            SciLog.d(TAG, "onReceive: cscall state " + state + " number = " + incomingNumber);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                // A ringing call with no caller number is still reported, using the placeholder
                // string instead of an empty value.
                if (TextUtils.isEmpty(incomingNumber)) {
                    incomingNumber = "invalidnumber";
                }
                SciCapq.notifyCsCallState(incomingNumber, 2);
            }
            // Idle and off-hook carry no number, and a state matching none of the three sends
            // nothing.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                SciCapq.notifyCsCallState(null, 0);
            }
            if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                SciCapq.notifyCsCallState(null, 1);
            }
        }
    }
}
