/*
 * Broadcast receiver that starts a refresh of the notification page's list whenever a result
 * arrives whose PARAM_EAB_RESULT_CODE extra is anything other than 1.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EabResultReceiver extends BroadcastReceiver {

    EabResultReceiver(ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which also triggers the refresh; only code 1 skips it.
        final int errCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        if (1 != errCode)
            ACT_UCNotificationShowPage.startRefreshTask(page, false);
    }

    final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
