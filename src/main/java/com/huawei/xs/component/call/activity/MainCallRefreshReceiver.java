package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MainCallRefreshReceiver dials the entered number when the tab frame's call button is pressed.
 */
final class MainCallRefreshReceiver extends BroadcastReceiver
{
    final FRA_UCMainCall mainCall;
    
    MainCallRefreshReceiver(FRA_UCMainCall mainCall) {
        this.mainCall = mainCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The tab frame's call button: dials the entered number; nothing is read from the
        // broadcast intent.
        mainCall.dialNumber(mainCall.getActivity());
    }
}
