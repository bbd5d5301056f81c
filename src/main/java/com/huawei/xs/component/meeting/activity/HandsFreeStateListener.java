/*
 * Reacts to speaker state reports from the call service by showing a toast when needed and syncing
 * the control menu's speaker button.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.call.service.SpeakerStateListener;

/**
 * 监听听筒－扬声器切换
 */
final class HandsFreeStateListener implements SpeakerStateListener
{
    final FRA_UCMeetingControlMenu menu;

    HandsFreeStateListener(FRA_UCMeetingControlMenu controlMenu)
    {
        menu = controlMenu;
    }

    @Override
    public final void onHandsFreeChanged(boolean isSelected)
    {
        LogHelper.logError(FRA_UCMeetingControlMenu.TAG, "handfree--->isSelected==" + isSelected);
        // Turning the speaker on always shows a toast; turning it off shows one only if the button
        // was still selected, so a repeated off report stays silent.
        if (isSelected)
            Toast.makeText(menu.getActivity(), menu.getString(ComponentResourceIds.str_metting_already_open_the_speaker), Toast.LENGTH_SHORT).show();
        else
        if (menu.speakerButton.isSelected())
            Toast.makeText(menu.getActivity(), menu.getString(ComponentResourceIds.str_metting_the_speaker_closed), Toast.LENGTH_SHORT).show();
        // The button state is set last because the toast decision above reads its previous value.
        menu.speakerButton.setSelected(isSelected);
    }
}
