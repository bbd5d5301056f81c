package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TempPasswordReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    TempPasswordReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // Every broadcast is handed unchanged to onTempPasswordReceived. This receiver does no filtering of
        // its own.
        this.base.onTempPasswordReceived(intent);
    }
}
