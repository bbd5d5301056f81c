/*
 * Shows one received bitmap on the meeting screen. A video call gives the bitmap to the video
 * fragment and hands the local image view to the data fragment as its small view. After that, the
 * data fragment, if present, draws the bitmap as a document.
 */
package com.huawei.xs.component.meeting.activity;

import android.graphics.Bitmap;

final class MeetingMainBitmapTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final Bitmap bitmap;

    MeetingMainBitmapTask(ACT_UCMeetingMain meetingMain, Bitmap bitmap)
    {
        main = meetingMain;
        this.bitmap = bitmap;
    }

    public final void run()
    {
        if(main.isVideoCall)
        {
            main.videoFragment.setVideoBitmap(bitmap);
            if(main.dataFragment != null)
                main.dataFragment.setSmallView(main.videoFragment.getLocalImageView());
        }
        if(main.dataFragment != null)
            main.dataFragment.showDocBitmap(bitmap, main.isVideoCall);
    }
}
