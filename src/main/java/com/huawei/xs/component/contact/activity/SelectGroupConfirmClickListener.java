/*
 * Click handler that opens the new-group dialog through showNewGroupDialog, but only when
 * NetworkUtil.checkNetwork accepts the activity; otherwise the click does nothing here.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkUtil;

final class SelectGroupConfirmClickListener
    implements android.view.View.OnClickListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    SelectGroupConfirmClickListener(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onClick(View view)
    {
        if (NetworkUtil.checkNetwork(selectGroupActivity.activity))
        {
            selectGroupActivity.showNewGroupDialog();
        }
    }
}
