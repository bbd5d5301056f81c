/*
 * Handles a share larger than the maximum pixel size. It shows a toast, restarts the video window
 * on a video call, hides the data view when a data fragment exists, and shows the menu bar.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;

final class MeetingMainPixelLimitTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainPixelLimitTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        Toast.makeText(main.activity, main.getString(ComponentResourceIds.str_meeting_show_beyond_the_max_pixel_005_022), Toast.LENGTH_SHORT).show();
        if(main.isVideoCall)
            main.videoFragment.startVideoWindow();
        if(main.dataFragment != null)
            main.dataFragment.hideDataView();
        ACT_UCMeetingMain.showMenuBar(main);
    }
}
