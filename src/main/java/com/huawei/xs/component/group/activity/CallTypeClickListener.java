/*
 * Handles the confirm button of the call-type dialog on the group detail screen by starting a
 * voice or video meeting, based on the CallType code given at construction.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.base.util.ToastHelper;

final class CallTypeClickListener implements OnClickListener {
    final ACT_UCGroupDetail detail;
    final int callType;

    CallTypeClickListener(ACT_UCGroupDetail detail, int callType) {
        this.detail = detail;
        this.callType = callType;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed first, so it goes away even when the network check fails and no
        // meeting starts.
        this.detail.alertDialog.dismissDialog();
        if (ToastHelper.checkNetwork(this.detail.activity)) {
            // Codes other than VOICE (2) and VIDEO (1) match neither branch, and the click only
            // closes the dialog.
            if (this.callType == CallType.VOICE) {
                this.detail.startVoiceMeeting();
            } else if (this.callType == CallType.VIDEO) {
                this.detail.startGroupMeeting();
            }
        }
    }
}
