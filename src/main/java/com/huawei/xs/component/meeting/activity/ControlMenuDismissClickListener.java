/*
 * Closes the control menu's detail dialog and drops the menu's reference to its detail view.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class ControlMenuDismissClickListener implements View.OnClickListener
{
    final FRA_UCMeetingControlMenu menu;

    ControlMenuDismissClickListener(FRA_UCMeetingControlMenu controlMenu)
    {
        menu = controlMenu;
    }

    @Override
    public final void onClick(View arg0)
    {
        menu.detailDialog.dismiss();
        menu.detailView = null;
    }
}
