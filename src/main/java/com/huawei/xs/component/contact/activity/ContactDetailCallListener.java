/*
 * Passes the detail screen's call button click on to ACT_UCContactDetail.showNumberOptions, but
 * only while NetworkUtils reports a network; with no network the click is dropped without any
 * message to the user.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.core.NetworkUtils;

/**
 * 拨打电话
 *
 */
final class ContactDetailCallListener implements OnClickListener
{
    /**
     * 联系人详情界面
     */
    final ACT_UCContactDetail detailActivity;

    ContactDetailCallListener(ACT_UCContactDetail detailActivity)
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
            // 拨号
            ACT_UCContactDetail.showNumberOptions(this.detailActivity);
        }
    }
}
