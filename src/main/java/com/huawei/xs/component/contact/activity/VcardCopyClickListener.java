/*
 * A click calls the vCard's second mobile number through CallLauncher, passing it unchanged, and
 * then dismisses the detail screen's call dialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;

final class VcardCopyClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        CallLauncher.callNumber(detailActivity, detailActivity.vcardMessage.getSecondMobileTel());
        detailActivity.callDialog.dismissDialog();
    }

    VcardCopyClickListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
