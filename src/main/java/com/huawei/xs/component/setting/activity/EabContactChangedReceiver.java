/*
 * Reacts to contact-change broadcasts by reloading the user's own contact on the my-info screen
 * when the changed contact URI equals the user's number.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

final class EabContactChangedReceiver extends BroadcastReceiver
{
    final ACT_UCMyInfo info;

    EabContactChangedReceiver(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        // Codes 1 and 5 stop here with an error log; a missing code reads as 0 and processing goes
        // on.
        if (1 == resultCode || 5 == resultCode)
        {
            LogHelper.logError(info.className, "eabContactChangedReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
            return;
        }
        String contactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        // Broadcasts for other contacts, or an empty userNumber, change nothing; a match replaces
        // contactInfo and redraws the info fragment with it.
        if (!TextUtils.isEmpty(info.userNumber) && info.userNumber.equals(contactUri))
        {
            info.contactInfo = new UcContact(EabApi.getContact(contactUri));
            info.infoFragment.showContact(info.contactInfo, false, null);
        }
    }
}
