/*
 * Confirms a meeting cancellation. It closes the confirm dialog first. If the network check
 * passes, it shows the wait dialog and sends meeting.RemoveMeeting with the meeting id as the only
 * value, and CancelMeetingCallback handles the result.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.base.util.NetworkHelper;

final class CancelMeetingClickListener
  implements View.OnClickListener
{
  final ACT_UCMeetingDetail detail;

  CancelMeetingClickListener(ACT_UCMeetingDetail meetingDetail)
  {
    detail = meetingDetail;
  }

  @Override
  public final void onClick(View view)
  {
    // The confirm dialog closes even when the network check fails, and in that case nothing is
    // sent.
    detail.alertDialog.dismissDialog();
    if (NetworkHelper.checkNetwork(detail.activity))
    {
      LogHelper.logError(detail.tag, "meeting--->cancel conf start.");
      detail.waitDialog.show();
      ValueBuffer buffer = new ValueBuffer();
      buffer.addString(detail.meetingId);
      detail.requestClient.invoke("meeting.RemoveMeeting", buffer, new CancelMeetingCallback(CancelMeetingClickListener.this));
    }
  }
}
