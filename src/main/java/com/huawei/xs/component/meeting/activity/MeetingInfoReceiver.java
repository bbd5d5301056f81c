package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MeetingInfoReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    MeetingInfoReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String body = intent.getStringExtra("call_info_body");
        LogHelper.logDebug(((ACT_UCMeetingBase) base).tag, "login--->step:3.end...sendInfoReceiver::" + body);
        // The call_info_body extra is passed on unchanged as the new meeting id, and it is null
        // when the extra is absent.
        base.onMeetingIdChanged(body);
    }
}
