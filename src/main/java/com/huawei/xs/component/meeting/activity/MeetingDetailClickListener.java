package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class MeetingDetailClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingDetail meetingDetail;

    MeetingDetailClickListener(ACT_UCMeetingDetail detailActivity)
    {
        meetingDetail = detailActivity;
    }

    /**
     * Any click closes the activity's alertDialog. The clicked view is not inspected.
     */
    public final void onClick(View view)
    {
        meetingDetail.alertDialog.dismissDialog();
    }
}
