/*
 * Click handler that makes the shared-data view visible again. In a video call with a video
 * fragment, it also shows the small video view. It then dismisses the alert dialog.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class ShowDataClickListener implements View.OnClickListener
{
    final ACT_UCMeetingMain activity;

    ShowDataClickListener(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void onClick(View view)
    {
        activity.dataFragment.setDataVisibility(View.VISIBLE);
        if (activity.isVideoCall && activity.videoFragment != null)
        {
            activity.videoFragment.setSmallViewInvisible(View.VISIBLE);
        }
        activity.alertDialog.dismissDialog();
    }
}
