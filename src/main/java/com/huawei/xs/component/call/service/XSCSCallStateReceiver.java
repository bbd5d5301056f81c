/*
 * Keeps the app's current call in step with the phone's own calls, reacting to the outgoing-call
 * and phone-state broadcasts that CallManager.init registers for. On each broadcast it first picks
 * the call to act on. It then holds that call when the phone rings, resumes it when the phone goes
 * idle, and ends it on off-hook if it is call type 1 or has video added. stateIdle records the
 * last phone state seen.
 */
package com.huawei.xs.component.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.call.util.CallHelper;

public class XSCSCallStateReceiver extends BroadcastReceiver
{
    /**
     * Static, so the value is shared by every instance, including the new ones each
     * CallManager.init creates.
     */
    private static boolean stateIdle = true;
    private CallSession currentCall;
    
    private final String logTag = this.getClass().getName();
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The newest session in CallManager is preferred; CallHelper.findActiveCall is the
        // fallback when that list is empty or absent.
        currentCall = CallManager.getLastSession();
        if(currentCall == null)
        {
            currentCall = CallHelper.findActiveCall();
        }
        // Any action other than a new outgoing call is handled as a phone-state change.
        if (intent.getAction().equals(
                        "android.intent.action.NEW_OUTGOING_CALL"))
        {
            String outgoingNumber = intent
                    .getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // stateIdle is cleared only when the SIM is ready, the dialled number is all digits
            // and a current call exists. For example, "12345" with a call clears it, while a
            // number containing "+" or "*" leaves it unchanged.
            if (!NumberUtils.isSimReady(context))
            {
                LogHelper.logDebug(logTag, "CSCallStateReceiver SimCard is not ready");
            }
            else if(outgoingNumber != null && outgoingNumber.matches("[0-9]+")
                && currentCall != null)
            {
                stateIdle = false;
            }
        }
        else
        {
            String state = intent
                    .getStringExtra(TelephonyManager.EXTRA_STATE);
            String incomeNum = intent.getStringExtra("incoming_number");
            // The three state checks are separate ifs, but the checked states are distinct, so at
            // most one branch runs per broadcast.
            if(TelephonyManager.EXTRA_STATE_RINGING.equals(state)) // ringing
            {
                // An empty incoming number skips the hold, leaving the current call running while
                // the phone rings.
                stateIdle = false;
                //gsm incoming call, current uc call must be hold
                if (!TextUtils.isEmpty(incomeNum) && currentCall != null
                    && currentCall.getCallType() == 0
                    && TextUtils.isEmpty(currentCall.getSipPeerInfo(2)))
                {
                    currentCall.hold();
                }
            }
            if(TelephonyManager.EXTRA_STATE_IDLE.equals(state)) // idle
            {
                stateIdle = true;
                //uc call ,idle state ,need unhold current uc call to continue communication
                if (currentCall != null && currentCall.getCallType() == 0)
                {
                    // unHold runs on every idle broadcast for a type-0 call, whether or not this
                    // receiver held it.
                    currentCall.unHold();
                }
            }
            if(TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) // offhook
            {
                stateIdle = false;
                // gsm call off hook: end the current video call
                if(currentCall != null
                    && (currentCall.getCallType() == 1 || currentCall.isVideoAdded()))
                {
                    currentCall.terminate();
                }
            }
        }
    }
}
