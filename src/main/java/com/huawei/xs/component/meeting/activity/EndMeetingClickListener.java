/*
 * Starts ending a meeting. After a network check, it shows a wait dialog with a 48-second timeout
 * tagged 103 and asks meetingBiz to display the meeting.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkHelper;

final class EndMeetingClickListener
  implements View.OnClickListener
{
  final ACT_UCMeetingDetail detail;

  EndMeetingClickListener(ACT_UCMeetingDetail meetingDetail)
  {
    detail = meetingDetail;
  }

  @Override
  public final void onClick(View view)
  {
    if (NetworkHelper.checkNetwork(detail.activity))
    {
      // These flags are the reverse of the pair JoinMeetingClickListener sets before the same
      // displayMeeting call.
      detail.loadedFlag = true;
      detail.isRefreshing = false;
      detail.waitDialog.setTimeout(48000, 103);
      detail.waitDialog.show();
      LogHelper.logError(detail.tag, "meeting--->end conf start.");
      detail.meetingBiz.displayMeeting(detail.meetingId, detail.subMeetingId);
    }
  }
}
