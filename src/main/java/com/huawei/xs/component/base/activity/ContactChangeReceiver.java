/*
 * Broadcast receiver that routes contact-change and my-info broadcasts to the matching static
 * handler on FRA_UCMainLeftMenu, passing it the menu and the intent. A result code of 1 or 5 skips
 * routing and only logs an error.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ContactChangeReceiver extends BroadcastReceiver {

     final FRA_UCMainLeftMenu menu;

     ContactChangeReceiver(FRA_UCMainLeftMenu menu) {
         this.menu = menu;
     };

    public final void onReceive(Context context, Intent intent){

        String contactChangedAction = intent.getAction();
        LogHelper.logInfo(menu.logTag, "Receive contact change broadcast action == " + contactChangedAction);
        // A missing extra reads as 0, which is neither rejected code, so routing goes ahead.
        int eabResultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);

        if ((1 != eabResultCode) && (5 != eabResultCode)) {

            // Actions other than these three are ignored without logging.
            if (contactChangedAction.equals("EVENT_EAB_CONTACT_INFO_CHANGED"))
                FRA_UCMainLeftMenu.handleContactInfoChanged(menu, intent);

            else if (contactChangedAction.equals("com.huawei.rcs.capability.MYINFO_CHANGED")
                    || contactChangedAction.equals("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"))
                FRA_UCMainLeftMenu.handleMyInfoChanged(menu, intent);

        } else {
            LogHelper.logError(menu.logTag,
                    "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
        }
    }
}
