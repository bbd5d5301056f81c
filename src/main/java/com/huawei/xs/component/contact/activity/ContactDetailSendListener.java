/*
 * Starts a video call from the contact detail screen to the number from
 * ACT_UCContactDetail.getDialNumber, but only when a network is available; with no network the
 * click does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.xs.component.base.itf.call.CallLauncher;

final class ContactDetailSendListener implements OnClickListener
{
    /**
     * 联系人详情
     */
    final ACT_UCContactDetail detailActivity;

    ContactDetailSendListener(ACT_UCContactDetail detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v)
    {
        // 未联网不响应
        if (!NetworkUtils.isNetworkAvailable2(this.detailActivity.activity))
        {
            return;
        }
        else
        {
            String number = ACT_UCContactDetail.getDialNumber(this.detailActivity);

            // 发起视频
            if (this.detailActivity.contact != null)
            {
                // With a contact present the call carries it; a null contact falls back to a
                // number-only video call.
                CallLauncher.startVideoCallWithContact(this.detailActivity, number, this.detailActivity.contact);
            }
            else
            {
                CallLauncher.startVideoCall(this.detailActivity, number);
            }
        }
    }

}
