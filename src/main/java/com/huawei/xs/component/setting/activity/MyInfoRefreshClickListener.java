/*
 * Click handler on the my-info screen that opens the photo header dialog only if the SD card check
 * on the application context passes; otherwise nothing opens.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;

final class MyInfoRefreshClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMyInfo info;

    MyInfoRefreshClickListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View view)
    {
        if(ToastHelper.checkSdCard(info.getApplicationContext()))
            info.showHeaderDialog();
    }
}
