/*
 * When a control menu dialog is dismissed, toggles menu position 4 again if no meeting session is
 * active and position 4 is still selected.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.DialogInterface;

import com.huawei.xs.component.meeting.biz.MeetingSessionState;

final class ControlMenuDismissListener implements DialogInterface.OnDismissListener
{
    final FRA_UCMeetingControlMenu menu;

    ControlMenuDismissListener(FRA_UCMeetingControlMenu controlMenu)
    {
        menu = controlMenu;
    }

    @Override
    public final void onDismiss(DialogInterface arg0)
    {
        // Both conditions must hold; an active session or any other selected position leaves the
        // menu unchanged.
        if (!MeetingSessionState.getInstance().isActive() && menu.selectedPosition == 4)
            menu.toggleMenu(4);
    }
}
