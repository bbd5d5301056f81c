/*
 * Forwards a conference-entered broadcast to the meeting base. After a debug log, the call session
 * from the call_session extra goes to passiveJoinConfByTransfer on the shared ACT_UCMeetingBase.
 * The receiver keeps no state besides that base reference.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class ConferenceEnteredReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    ConferenceEnteredReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(base.tag, "receiver--->callConferenceEnteredReceive");
        // The call_session extra is cast and passed on as is, so passiveJoinConfByTransfer may receive
        // null.
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        base.passiveJoinConfByTransfer(session);
    }
}
