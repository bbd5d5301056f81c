/*
 * Mirrors the unread message count from a broadcast onto the launcher icon badge, picking the
 * BadgeUtil call by device brand. A missing count extra gives 0. The samsungBrand and vivoBrand
 * constants each have their own badge method, huaweiBrand, honorBrand and novaBrand share
 * setLauncherBadgeCount, and any other brand gets no update.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.badge.BadgeUtil;

/** unreadCount receiver */

final class UnreadMessageReceiver extends BroadcastReceiver
{
    final APP_UC app;
    
    UnreadMessageReceiver(APP_UC application)
    {
        super();
        app = application;
    }

    public void onReceive(Context context, Intent intent)
    {
        int unreadAmount = intent.getIntExtra(
                "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT", 0);
        LogHelper.logDebug("APP_UC", "unreadMessageAmountChangedReceiver unreadAmount: " + unreadAmount);
        // The brand is trimmed and upper-cased before comparison, so the APP_UC brand constants
        // only match if they are stored upper-case without surrounding spaces.
        String brand = Build.BRAND.trim().toUpperCase();
        if (APP_UC.samsungBrand.equals(brand))
        {
            BadgeUtil.setSamsungBadgeCount(app.getApplicationContext(), unreadAmount);
            return;
        }
        if (APP_UC.huaweiBrand.equals(brand))
        {
            BadgeUtil.setLauncherBadgeCount(app.getApplicationContext(), unreadAmount);
            return;
        }
        if (APP_UC.honorBrand.equals(brand))
        {
            BadgeUtil.setLauncherBadgeCount(app.getApplicationContext(), unreadAmount);
            return;
        }
        if (APP_UC.novaBrand.equals(brand))
        {
            BadgeUtil.setLauncherBadgeCount(app.getApplicationContext(), unreadAmount);
            return;
        }
        if (APP_UC.vivoBrand.equals(brand))
        {
            BadgeUtil.setVivoBadgeCount(app.getApplicationContext(), unreadAmount);
            return;
        }
    }
}
