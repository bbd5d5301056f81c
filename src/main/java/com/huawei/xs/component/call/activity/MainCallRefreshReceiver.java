package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MainCallRefreshReceiver runs the number search again when its broadcast arrives.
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
        // Searches again with the number stored on the fragment; nothing is read from the
        // broadcast intent.
        mainCall.findContactsByNumber(mainCall.pendingNumber);
    }
}
