package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.contact.util.XSContactUtil;

final class VcardAddToContactsListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Adds the vcard message held by the detail activity, always passing request code 1.
        XSContactUtil.addVcardToContacts(detailActivity.activity, detailActivity.vcardMessage, 1);
    }

    VcardAddToContactsListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
