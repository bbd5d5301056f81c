/*
 * Starts a meeting from the detail screen. After a network check, it shows the wait dialog with a
 * 48-second timeout tagged 101 and asks meetingBiz to display the meeting.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class StartMeetingClickListener
  implements View.OnClickListener
{
  final ACT_UCMeetingDetail detail;

  StartMeetingClickListener(ACT_UCMeetingDetail meetingDetail)
  {
    detail = meetingDetail;
  }

  @Override
  public final void onClick(View view)
  {
    if (NetworkHelper.checkNetwork(detail.activity))
    {
      detail.waitDialog.show();
      detail.waitDialog.setTimeout(48000, 101);
      detail.meetingBiz.displayMeeting(detail.meetingId, detail.subMeetingId);
    }
  }
}
