/*
 * Applies the result of a meeting list query to the meeting list fragment. Timers 102 and 103 are
 * both cancelled first, whichever one was armed, because any result ends the pending query. State
 * 1 loads the fetched list and turns load-more on or off. State 0 shows a failure toast unless
 * refreshPending is set.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.widget.base.util.ToastHelper;

final class MeetingEventListener
    implements CallStateListener
{
    final FRA_UCMeeting meeting;

    MeetingEventListener(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onStateChanged(int state)
    {
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
        meeting.requestTimer.cancelTimeOut(102);
        meeting.requestTimer.cancelTimeOut(103);
        switch (state)
        {
        case 0:
            LogHelper.logDebug("FRA_UCMeeting", "listmeeting--->listMeetingNty EVENT_OPERATE_FAILED");
            if (!meeting.refreshPending)
            {
                ToastHelper.showToast(meeting.getActivity(), ComponentResourceIds.str_meeting_show_list_meeting_failed_005_007);
            }
            break;

        case 1:
            LogHelper.logDebug("FRA_UCMeeting", "listmeeting--->listMeetingNty EVENT_TYPE_LIST_MEETING");
            meeting.recordsView.setResource(MeetingApi.getInstance().getMeetingList());
            // hasNextMeeting decides whether pulling up can fetch another page.
            if (MeetingApi.getInstance().hasNextMeeting())
            {
                meeting.recordsView.enableLoadMore();
            } else
            {
                meeting.recordsView.disableLoadMore();
            }
            break;

        default:
            break;
        }
        // These two steps run for every state, including the ones the switch ignores.
        meeting.refreshPending = false;
        meeting.switchListView();
    }
}
