/*
 * Click handler for a button of the meeting-manage native picker, whose click closes that
 * activity's manageDialog through dismissDialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Only dismisses the activity's manageDialog; the activity itself stays open.
 */
final class SingleNativeManageActionListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Relies on manageDialog having been created before this listener can fire.
        manageActivity.manageDialog.dismissDialog();
    }

    SingleNativeManageActionListener(ACT_UCSelectSingleNativeContactsByMeetingManage activity)
    {
        manageActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsByMeetingManage manageActivity;
}
