package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Only dismisses the activity's alertDialog2; the activity itself stays open.
 */
final class SingleNativeManageActionListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        manageActivity.alertDialog2.dismissDialog();
    }

    SingleNativeManageActionListener(ACT_UCSelectSingleNativeContactsByMeetingManage activity)
    {
        manageActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsByMeetingManage manageActivity;
}
