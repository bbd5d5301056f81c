/*
 * Turns the result of a call-hold request into a state change on the meeting base. A result of 0
 * logs success and reports the call connected; any other value logs failure and reports the call
 * released.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class CallHoldResultReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    CallHoldResultReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The default of -1 applies when the extra is absent, so a missing result takes the
        // failure branch.
        int result = intent.getIntExtra("call_operate_result", -1);
        if (0 != result)
        {
            LogHelper.logError(base.tag, "call--->callSupplement hold call fail!");
            ACT_UCMeetingBase.onCallReleased();
        }
        else
        {
            LogHelper.logDebug(base.tag, "call--->callSupplement hold call success!");
            ACT_UCMeetingBase.onCallConnected();
        }
    }
}
