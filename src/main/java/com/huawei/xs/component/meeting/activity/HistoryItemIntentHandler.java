/*
 * Opens the meeting detail screen for a tapped history item. It copies the meeting id and
 * sub-meeting id from the received intent and marks the new intent as history.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.widget.base.frame.IntentListener;

final class HistoryItemIntentHandler
    implements IntentListener
{
    final FRA_UCHistoryMeetingList list;

    HistoryItemIntentHandler(FRA_UCHistoryMeetingList fragment)
    {
        list = fragment;
    }

    @Override
    public final void onIntentReceived(Intent intent)
    {
        // When the network check fails, nothing happens. The check uses the fragment's activity
        // field, while navigation uses the context from getActivity().
        if (NetworkHelper.checkNetwork(list.activity))
        {
            Context context = list.getActivity();
            String meetingId = intent.getStringExtra("meetingId");
            // A missing subMeetingId extra becomes 0.
            int subMeetingId = intent.getIntExtra("subMeetingId", 0);
            Intent detailIntent = new Intent();
            detailIntent.setClass(context, ACT_UCMeetingDetail.class);
            detailIntent.putExtra("meetingId", meetingId);
            detailIntent.putExtra("subMeetingId", subMeetingId);
            detailIntent.putExtra("isHistory", true);
            context.startActivity(detailIntent);
        }
    }
}
