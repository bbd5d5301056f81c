/*
 * Retry click handler for the meeting list. With a connection, it clears the load-error state,
 * starts the refresh indicator and queries the list again. Without one, it sets the load-error
 * state.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkHelper;

final class MeetingAvailabilityClickListener
    implements android.view.View.OnClickListener
{
    final FRA_UCMeeting meeting;

    MeetingAvailabilityClickListener(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        boolean isAvailable = NetworkHelper.checkNetwork(meeting.getActivity());
        LogHelper.logDebug("FRA_UCMeeting", (new StringBuilder("meeting--->isAvailable[onClick] isAvailable==")).append(isAvailable).toString());
        if (isAvailable)
        {
            // updateLoadError runs on both paths, false here and true below, so the error state
            // always matches the latest network check.
            FRA_UCMeeting.updateLoadError(meeting, false);
            meeting.recordsView.startRefresh();
            meeting.queryConferenceList();
            return;
        } else
        {
            FRA_UCMeeting.updateLoadError(meeting, true);
            return;
        }
    }
}
