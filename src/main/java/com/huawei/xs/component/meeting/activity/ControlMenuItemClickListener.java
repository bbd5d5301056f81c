/*
 * Sends every click in the in-meeting control menu through one handler that is keyed on the view
 * id. The four tab entries toggle menu positions 1 to 4 and each report an event code to the
 * menu's call listener. The button entries report a code, open detail dialog 0 or 1, or do both.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.ResourceIds;

final class ControlMenuItemClickListener implements View.OnClickListener
{
    final FRA_UCMeetingControlMenu menu;

    ControlMenuItemClickListener(FRA_UCMeetingControlMenu controlMenu)
    {
        menu = controlMenu;
    }

    @Override
    public final void onClick(View view)
    {
        // Clicks do nothing unless flagged is set, and view ids not listed here are ignored.
        if (menu.flagged)
        {
            int id = view.getId();
            if (id == ResourceIds.rl_hungup)
                menu.notifyCallListener(4);
            else
            if (id == ResourceIds.rl_local_operation)
            {
                menu.toggleMenu(1);
                menu.notifyCallListener(7);
            } else
            if (id == ResourceIds.rl_meeting_group)
            {
                menu.toggleMenu(2);
                menu.notifyCallListener(6);
            } else
            if (id == ResourceIds.rl_meeting_chats)
            {
                menu.toggleMenu(3);
                menu.notifyCallListener(10);
            } else
            if (id == ResourceIds.rl_meeting_control)
            {
                // Here event 8 is sent before toggleMenu(4), which is the reverse of the other
                // tabs, where the toggle runs first.
                menu.notifyCallListener(8);
                menu.toggleMenu(4);
            } else
            if (id == ResourceIds.btn_local_network)
                menu.showDetailDialog(0);
            else
            if (id == ResourceIds.btn_meeting_lock)
                menu.notifyCallListener(1);
            else
            if (id == ResourceIds.btn_meeting_extension)
            {
                menu.notifyCallListener(2);
                // After event 2 the extension button, if it exists, is made unclickable, so
                // further taps send nothing; this handler never makes it clickable again.
                if (menu.extensionButton != null)
                    menu.extensionButton.setClickable(false);
            } else
            if (id == ResourceIds.btn_meeting_end)
                menu.notifyCallListener(3);
            else
            if (id == ResourceIds.tv_meeting_detail)
            {
                // The detail entry is the only one that both reports an event and opens a dialog.
                menu.notifyCallListener(5);
                menu.showDetailDialog(1);
            } else
            if (id == ResourceIds.btn_local_voice)
                menu.notifyCallListener(9);
        }
    }
}
