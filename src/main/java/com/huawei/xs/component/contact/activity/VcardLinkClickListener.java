package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.widget.base.util.PhoneUtil;

final class VcardLinkClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        Activity activity = detailActivity.activity;
        String secondMobile = detailActivity.vcardMessage.getSecondMobileTel();
        // The second mobile number is stripped of separators only when PhoneUtil sees a phone number. The call
        // dialog is dismissed after dialing.
        PhoneUtil.dial(activity, PhoneUtil.isPhoneNumber(secondMobile) ? PhoneUtil.stripSeparators(secondMobile) : secondMobile);
        detailActivity.callDialog.dismissDialog();
    }

    VcardLinkClickListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
