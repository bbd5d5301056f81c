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
        // With no network the item click is dropped.
        if (NetworkHelper.checkNetwork(list.activity))
        {
            Context context = list.getActivity();
            String s = intent.getStringExtra("meetingId");
            // A missing subMeetingId defaults to 0, and meetingId may be null.
            int i = intent.getIntExtra("subMeetingId", 0);
            Intent intent1 = new Intent();
            intent1.setClass(context, ACT_UCMeetingDetail.class);
            intent1.putExtra("meetingId", s);
            intent1.putExtra("subMeetingId", i);
            // isHistory marks the detail screen as opened from history; the meeting list leaves it
            // out.
            intent1.putExtra("isHistory", true);
            context.startActivity(intent1);
        }
    }
}
