package com.huawei.xs.component.meeting.activity;

final class MeetingMainLayoutTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final int width;
    final int height;

    MeetingMainLayoutTask(ACT_UCMeetingMain meetingMain, int width, int height)
    {
        main = meetingMain;
        this.width = width;
        this.height = height;
    }

    public final void run()
    {
        if(main.isVideoCall)
            main.videoFragment.showDeskTopShare();
        if(main.dataFragment != null)
        {
            main.dataFragment.initShareView();
            // The views are hidden (8) before clearImage runs and are shown again (0) only in
            // the branch below.
            main.dataFragment.setDataVisibility(8);
            if(main.isVideoCall && main.videoFragment != null)
            {
                main.dataFragment.setSmallView(main.videoFragment.getLocalImageView());
                main.videoFragment.setSmallViewInvisible(8);
            }
            main.dataFragment.clearImage();
            // Both sides must fit. 1440x900 is shown, while 1920x1080 and 1280x1000 are not. An
            // oversized share keeps the views hidden and shows the resolution dialog.
            if(width <= 1440 && height <= 900)
            {
                main.dataFragment.setDataVisibility(0);
                if(main.isVideoCall && main.videoFragment != null)
                    main.videoFragment.setSmallViewInvisible(0);
            } else
            {
                ACT_UCMeetingMain.showResolutionDialog(main);
            }
        }
    }
}
