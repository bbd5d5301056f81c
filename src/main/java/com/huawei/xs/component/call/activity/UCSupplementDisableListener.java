/*
 * Handles clicks for FRA_UCCallSupplementIncoming by reading its callActionListener and call, then
 * disabling the video answer button.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallSession;

final class UCSupplementDisableListener
  implements View.OnClickListener
{
  final FRA_UCCallSupplementIncoming supplementIncoming;
  
  UCSupplementDisableListener(FRA_UCCallSupplementIncoming incoming)
  {
    this.supplementIncoming = incoming;
  }
  
  public final void onClick(View view)
  {
    if (this.supplementIncoming.callActionListener != null)
    {
      UCSupplementCallback callback = this.supplementIncoming.callActionListener;
      CallSession call = this.supplementIncoming.call;
      // The button is disabled only while a callActionListener is set.
      this.supplementIncoming.videoAnswerButton.setEnabled(false);
    }
  }
}
