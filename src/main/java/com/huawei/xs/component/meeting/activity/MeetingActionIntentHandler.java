/*
 * Routes intents from the meeting list fragment by their action string. An item tap opens the
 * detail screen, pull-down queries the list again, pull-up loads the next page under a timeout,
 * and the join button starts the join flow. Pull-down and pull-up check the network first. When
 * offline, they end the list's refresh or load-more indicator instead of querying. Join stores the
 * conference id and sub-meeting id on the fragment before passing them to handleJoinResult. Any
 * other action is ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.widget.base.frame.IntentListener;

final class MeetingActionIntentHandler
    implements IntentListener
{
    final FRA_UCMeeting meeting;

    MeetingActionIntentHandler(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onIntentReceived(Intent intent)
    {
        String action = intent.getAction();
        // equals is called on the constant, so a null action falls through every branch without
        // throwing.
        if ("event_item_click".equals(action))
        {
            LogHelper.logDebug("FRA_UCMeeting", "meeting--->click item and go to meeting detail.");
            Context context = meeting.getActivity();
            String meetingId = intent.getStringExtra("param_meetingid");
            // A missing sub-meeting id becomes 0. Unlike the history path, this detail intent sets
            // no isHistory extra.
            int subMeetingId = intent.getIntExtra("param_submeetingid", 0);
            Intent detailIntent = new Intent();
            detailIntent.setClass(context, ACT_UCMeetingDetail.class);
            detailIntent.putExtra("meetingId", meetingId);
            detailIntent.putExtra("subMeetingId", subMeetingId);
            context.startActivity(detailIntent);
        } else
        {
            if ("action_pull_downloading_datas".equals(action))
            {
                if (NetworkHelper.checkNetwork(meeting.getActivity()))
                {
                    LogHelper.logDebug("FRA_UCMeeting", "meeting--->pull down list meeting.");
                    meeting.queryConferenceList();
                    return;
                } else
                {
                    meeting.recordsView.finishRefresh();
                    return;
                }
            }
            if ("action_pull_up_loading_datas".equals(action))
            {
                if (NetworkHelper.checkNetwork(meeting.getActivity()))
                {
                    LogHelper.logDebug("FRA_UCMeeting", "meeting--->pull up list meeting.");
                    // Timer 103 is cancelled before it is restarted, so only one 48000 ms
                    // load-more timeout is armed at a time. MeetingEventListener cancels it when a
                    // list result arrives.
                    meeting.requestTimer.cancelTimeOut(103);
                    meeting.requestTimer.startTimeOut(48000, 103);
                    MeetingApi.getInstance().loadMoreMeeting();
                    return;
                } else
                {
                    meeting.recordsView.finishLoadMore();
                    return;
                }
            }
            // The join proceeds only with a network connection. When offline, this branch does
            // nothing and has no list indicator to reset.
            if ("event_button_click".equals(action) && NetworkHelper.checkNetwork(meeting.getActivity()))
            {
                LogHelper.logDebug("FRA_UCMeeting", "meeting--->join conference:0 step.join button click");
                // Both values are kept on the fragment for the later steps of the join.
                // pendingAction holds the sub-meeting id, which is 0 when the extra is absent.
                meeting.conferenceId = intent.getStringExtra("param_meetingid");
                meeting.pendingAction = intent.getIntExtra("param_submeetingid", 0);
                int mediaType = intent.getIntExtra("param_meeting_media_type", 0);
                String accessNumber = intent.getStringExtra("com.huawei.xs.component.meeting.constants.MeetingConstants.PARAM_MEETING_ACCESS_NUMBER");
                MeetingSessionState sessionState = MeetingSessionState.getInstance();
                // getOwnership receives the fragment, the conference id and the current session's
                // meeting info. Its int result is forwarded to handleJoinResult along with the
                // other join parameters.
                int ownership = FRA_UCMeeting.getOwnership(meeting, meeting.conferenceId, sessionState.getMeetingInfo());
                meeting.handleJoinResult(ownership, meeting.conferenceId, meeting.pendingAction, mediaType, accessNumber);
            }
        }
    }
}
