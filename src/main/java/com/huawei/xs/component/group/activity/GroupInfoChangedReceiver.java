/*
 * Refreshes the group detail screen when a group or contact info change broadcast arrives, except
 * for certain error codes on the contact-info action.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class GroupInfoChangedReceiver extends BroadcastReceiver {
    final ACT_UCGroupDetail detail;

    GroupInfoChangedReceiver(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing result code reads as 0, so such broadcasts always reach the refresh.
        int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        // Only codes 1 and 5 on EVENT_EAB_CONTACT_INFO_CHANGED are dropped. The same codes under
        // any other action still refresh the screen.
        if ((1 == resultCode || 5 == resultCode) && intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED")) {
            LogHelper.logError(this.detail.TAG, "groupInfoChanged EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
            return;
        }
        // The state code defaults to -1 and is only logged.
        int infoChangedCode = intent.getIntExtra("PARAM_PUBGROUP_GROUP_STATE", -1);
        LogHelper.logDebug(this.detail.TAG, "***************groupInfoChanged()************action = " + intent.getAction() + " infoChangedCode = " + infoChangedCode);
        this.detail.refreshGroupDetail();
    }
}
