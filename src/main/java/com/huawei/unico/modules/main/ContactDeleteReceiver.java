/*
 * Drops a contact's entry from the shared ContactCache when a deletion-result broadcast reports
 * success; other actions are ignored, and every matching broadcast is logged.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.service.ContactCache;

final class ContactDeleteReceiver extends BroadcastReceiver
{
    final ACT_UCMain activity;
    ContactDeleteReceiver(ACT_UCMain act)
    {
        super();
        activity = act;
    }

    public void onReceive(Context context, Intent intent)
    {
        if (!"EVENT_EAB_DELETE_CONTACT_RESULT".equals(intent.getAction()))
            return;

        String uri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        int rsCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
        LogHelper.logDebug(activity.className, "contact--->delete receiver: uri=" + uri + "  rsCode=" + rsCode);
        // Both conditions are needed: the result code defaults to -1 when absent, and an empty or
        // null URI is never passed to removePhone.
        if ((!TextUtils.isEmpty(uri)) && (rsCode == 0))
        {
            ContactCache.getInstance().removePhone(uri);
        }
    }
}
