package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ConnInfoReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    ConnInfoReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String body = intent.getStringExtra("call_info_body");
        LogHelper.logDebug(base.tag, "login--->step:3.end...sendInfoReceiver::" + body);
        // The call_info_body extra is passed on unchanged, and it is null when the extra is
        // absent.
        base.onConnInfoReported(body);
    }
}
