/*
 * Click handler that hides the shared-data view. In a video call with a video fragment, it also
 * hides the small view and clears the video view. It then dismisses the alert dialog.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class HideDataClickListener implements View.OnClickListener
{
    final ACT_UCMeetingMain activity;

    HideDataClickListener(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void onClick(View v)
    {
        activity.dataFragment.setDataVisibility(View.GONE);
        if (activity.isVideoCall && activity.videoFragment != null)
        {
            activity.videoFragment.setSmallViewInvisible(View.GONE);
            activity.videoFragment.clearVideoView();
        }
        activity.alertDialog.dismissDialog();
    }
}
