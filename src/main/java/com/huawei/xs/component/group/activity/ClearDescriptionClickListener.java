/*
 * Closes the group detail's alert dialog, then calls modifyInfo on its group with null for all
 * three text arguments and 1 as the last argument.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class ClearDescriptionClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    ClearDescriptionClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        detail.alertDialog.dismissDialog();
        
        detail.group.modifyInfo(null, null, null, 1);
    }
}
