/*
 * Result callback for the meeting-server login, the first step of attending. On success, it asks
 * MeetingApi to display the meeting at the session's server address. On failure, it logs and calls
 * CallManager.disableFlags. On timeout, it shows a short network-timeout toast. Progress reports
 * are ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.meeting.api.MeetingApi;

final class MeetingLoginCallback extends ResultListener
{
    final FRA_UCMeeting meeting;

    MeetingLoginCallback(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        LogHelper.logError("FRA_UCMeeting", "attend--->step1...LoginMeetingServer failed.");
        CallManager.disableFlags();
    }

    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        MeetingApi.getInstance().displayMeeting(SessionInfo.getInstance().getServerAddress(), 0);
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        LogHelper.logDebug("FRA_UCMeeting", "LoginMeetingServer Timeout");
        // The timeout path only shows a toast and, unlike onFailure, does not call disableFlags.
        Toast.makeText(meeting.context, ComponentResourceIds.str_network_timeout_003_012, Toast.LENGTH_SHORT).show();
    }
}
