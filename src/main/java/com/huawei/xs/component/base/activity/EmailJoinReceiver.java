/*
 * Receives the join-by-email broadcast and moves the main tab frame to its fourth tab (index 3),
 * but only when the session already has a server address; otherwise the broadcast is only logged.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.app.SessionInfo;

final class EmailJoinReceiver extends BroadcastReceiver
{
    final FRA_UCMainCustomTabFrame tabFrame;

    EmailJoinReceiver(FRA_UCMainCustomTabFrame frame) {
        tabFrame = frame;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logError(FRA_UCMainCustomTabFrame.TAG, "isEmailJoinConfReceiver");

        if (!TextUtils.isEmpty(
                SessionInfo.getInstance().getServerAddress()))
        {
            tabFrame.tabHost
                    .setCurrentTab(3);
        }
    }
}
