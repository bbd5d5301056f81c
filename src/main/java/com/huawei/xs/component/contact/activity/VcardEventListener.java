/*
 * On an intent whose action is "EVENT_INITATE_CALL", opens the vCard detail screen's call dialog
 * through its static helper; any other action is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class VcardEventListener implements IntentListener
{

    @Override
    public final void onIntentReceived(Intent intent)
    {
        String action = intent.getAction();
        if ("EVENT_INITATE_CALL".equals(action))
            ACT_UCVcardContactDetail.showCallDialog(detailActivity);
    }

    VcardEventListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
