/*
 * Shows or hides the unread marker on the chat tab of the main tab frame, based on the unread
 * message count in the broadcast.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class UnreadAmountReceiver extends BroadcastReceiver
{
    final FRA_UCMainCustomTabFrame tabFrame;

    UnreadAmountReceiver(FRA_UCMainCustomTabFrame frame) {
        tabFrame = frame;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Before the chat tab exists, the broadcast is only logged and dropped.
        if (tabFrame.chatTab == null)
        {

            LogHelper
                    .logDebug(FRA_UCMainCustomTabFrame.TAG,
                            "unreadMessageAmountChangedReceiver null == chatTabItem");
            return;
        }
        // A missing extra reads as 0 and hides the marker; any other value, such as 3, shows it,
        // with no number displayed.
        int unreadAmount = intent.getIntExtra(
                "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT",
                0);
        LogHelper.logDebug(FRA_UCMainCustomTabFrame.TAG,
                "unreadMessageAmountChangedReceiver unreadAmount: "
                        + unreadAmount);
        if (unreadAmount == 0)
        {
            tabFrame.chatTab.hideFlag();
        }
        else
        {
            tabFrame.chatTab.showFlag();
        }
    }
}
