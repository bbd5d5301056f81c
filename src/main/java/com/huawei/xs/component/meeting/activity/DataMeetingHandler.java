/*
 * Reacts to a Boolean data-sharing flag in msg.obj. When the flag is true and the data fragment
 * exists, it keeps the fragment layout and initialises the data frame.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

final class DataMeetingHandler extends Handler
{
    final ACT_UCMeetingMain activity;

    DataMeetingHandler(ACT_UCMeetingMain meetingInfo)
    {
        activity = meetingInfo;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // Unboxing throws if obj is null or not a Boolean.
        boolean sharing = (Boolean) msg.obj;
        if (activity.dataFragment != null)
        {
            if (sharing)
            {
                activity.dataFragment.keepLayout();
                ACT_UCMeetingMain.initDataFrame(activity);
            } else
            {
                FRA_UCMeetingData.noOp();
            }
        }
    }
}
