/*
 * Handles a tap on a remote video view in the meeting video fragment by logging it and selecting a
 * page in the fragment's controller.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.widget.OnVideoTapListener;

final class VideoRemoteClickListener implements OnVideoTapListener
{
    final FRA_UCMeetingVideo video;

    VideoRemoteClickListener(FRA_UCMeetingVideo videoFragment)
    {
        video = videoFragment;
    }

    @Override
    public final void onTapped(int index)
    {
        LogHelper.logDebug("debug", "click-->remote video");
        // The tapped index is ignored; every tap selects page 0.
        video.controller.onPageSelected(0);
    }
}
