/*
 * Handles a refused video request. It clears the base's videoCallSwitching flag, calls the static
 * ACT_UCMeetingBase.onVideoReady, and shows a toast saying the request was refused.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class VideoRequestRefusedReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    VideoRequestRefusedReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
       base.videoCallSwitching = false;
        ACT_UCMeetingBase.onVideoReady();
        ToastHelper.showToast(base.activity, ComponentResourceIds.str_call_status_video_request_refused_004_006);
    }
}
