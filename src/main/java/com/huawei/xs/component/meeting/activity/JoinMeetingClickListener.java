/*
 * Starts joining a meeting. After a network check, it marks the detail as refreshing and not
 * loaded and calls CallManager.enableFlags. It then shows the wait dialog with a 48-second timeout
 * tagged 104 and asks meetingBiz to display the meeting.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.call.service.CallManager;

final class JoinMeetingClickListener
  implements View.OnClickListener
{
  final ACT_UCMeetingDetail detail;

  JoinMeetingClickListener(ACT_UCMeetingDetail meetingDetail)
  {
    detail = meetingDetail;
  }

  @Override
  public final void onClick(View view)
  {
    if (NetworkHelper.checkNetwork(detail.activity))
    {
      LogHelper.logError(detail.tag, "meeting--->join conf start.(dispalyMeeting)");
      detail.isRefreshing = true;
      detail.loadedFlag = false;
      CallManager.enableFlags();
      detail.waitDialog.show();
      detail.waitDialog.setTimeout(48000, 104);
      detail.meetingBiz.displayMeeting(detail.meetingId, detail.subMeetingId);
    }
  }
}
