/*
 * Flips the control menu's cut button selection and reports event 11 to the menu's call listener,
 * but only when the camera state permits.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.call.CallApi;

final class ControlMenuAudioClickListener implements View.OnClickListener
{
    final FRA_UCMeetingControlMenu menu;

    ControlMenuAudioClickListener(FRA_UCMeetingControlMenu controlMenu)
    {
        menu = controlMenu;
    }

    @Override
    public final void onClick(View arg0)
    {
        // With a camera state below 2 the click does nothing: neither the button nor the listener
        // is touched.
        if (CallApi.getCameraState() >= 2)
        {
            if (menu.cutButton.isSelected())
                menu.cutButton.setSelected(false);
            else
                menu.cutButton.setSelected(true);
            menu.notifyCallListener(11);
        }
    }
}
