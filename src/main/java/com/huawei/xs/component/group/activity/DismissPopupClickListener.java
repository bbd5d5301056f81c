/*
 * Closes the group detail's alert dialog when clicked, and does nothing if there is no dialog or
 * it is already hidden.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    DismissPopupClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (detail.alertDialog != null && detail.alertDialog.isShowing())
        {
            detail.alertDialog.dismissDialog();
        }
    }
}
