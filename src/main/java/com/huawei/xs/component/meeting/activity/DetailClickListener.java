/*
 * Routes a click to the detail screen's showCancelMeetingConfirm, so this listener only opens the
 * cancel confirmation and sends nothing itself.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DetailClickListener
  implements View.OnClickListener
{
  final ACT_UCMeetingDetail detail;

  DetailClickListener(ACT_UCMeetingDetail meetingDetail)
  {
    detail = meetingDetail;
  }

  @Override
  public final void onClick(View view)
  {
    detail.showCancelMeetingConfirm();
  }
}
