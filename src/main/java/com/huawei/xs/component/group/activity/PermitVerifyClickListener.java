/*
 * Closes the alert dialog, then sends group.ModifyPermit through the detail's actionManager with
 * the group and the value 2, added in that order, and hands the result to PermitVerifyCallback.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.remote.model.ValueBuffer;

final class PermitVerifyClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    PermitVerifyClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        detail.alertDialog.dismissDialog();
        ValueBuffer valueBuffer = new ValueBuffer();
        valueBuffer.addObject(detail.group);
        valueBuffer.addInt(2);
        detail.actionManager.invoke("group.ModifyPermit", valueBuffer, new PermitVerifyCallback(this));
    }
}
