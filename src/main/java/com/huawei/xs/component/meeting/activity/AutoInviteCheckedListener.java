/*
 * Stores a checkbox toggle from the meeting detail screen as the boolean preference "AUTO_INVITE".
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.CheckedChangeListener;

final class AutoInviteCheckedListener implements CheckedChangeListener
{
    final FRA_UCMeetingInfoDetail detail;

    AutoInviteCheckedListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onCheckedChanged(View view, boolean checked)
    {
        // Each change, on or off, is written straight away without reading the view, so the stored
        // value follows the last reported state.
        PrefsHelper.putBoolean("AUTO_INVITE", checked);
    }
}
