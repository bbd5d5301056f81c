package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.contact.util.XSContactUtil;

final class VcardShareClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Shares the vcard message held by the detail activity, always passing the mode argument
        // 1.
        XSContactUtil.shareVcard(detailActivity.activity, detailActivity.vcardMessage, 1);
    }

    VcardShareClickListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
