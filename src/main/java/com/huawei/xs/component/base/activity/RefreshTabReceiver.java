/*
 * Relabels every tab of the main tab frame when the broadcast asks for it.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RefreshTabReceiver extends BroadcastReceiver
{
    final FRA_UCMainCustomTabFrame tabFrame;

    RefreshTabReceiver(FRA_UCMainCustomTabFrame frame) {
        tabFrame = frame;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing extra counts as false, so only an explicit true refreshes.
        boolean need = intent.getBooleanExtra(
                "com.huawei.unico.modules.main.EXTRAS_REFRESH_TAB_NAME", false);

        if (need)
        {
            // Each value in tabViews is cast to VIEW_MainTabItem, whose refreshLabel reloads the
            // text from its label resource.
            for (Object tabItem : tabFrame.tabViews.values())
            {
                ((VIEW_MainTabItem) tabItem).refreshLabel();
            }
        }
    }
}
