/*
 * Reacts to IMS connection-status broadcasts by reloading capability data through
 * ContactCapabilityManager.loadData with the receiving context; the status test below decides
 * which broadcasts do this.
 */
package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciLog;

final class ImsConnectStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        SciLog.d("Contact_CapabilityApi", "imsConnectStatusChangeReceiver receive broadcast.");
        // A missing extra reads as -1; only statuses 1 and 3 trigger loadData.
        int intExtra = intent.getIntExtra("new_status", -1);
        if (intExtra == 1 || intExtra == 3) {
            ContactCapabilityManager.loadData(context);
        }
    }
}
