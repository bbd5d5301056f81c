/*
 * Handles clicks for FRA_UCCallSupplementIncoming; only when its callActionListener is set does it
 * read that listener and the fragment's call.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallSession;

final class UCSupplementClickListener
  implements View.OnClickListener
{
  final FRA_UCCallSupplementIncoming supplementIncoming;
  
  UCSupplementClickListener(FRA_UCCallSupplementIncoming incoming)
  {
    this.supplementIncoming = incoming;
  }
  
  public final void onClick(View view)
  {
    if (this.supplementIncoming.callActionListener != null)
    {
      UCSupplementCallback callback = this.supplementIncoming.callActionListener;
      CallSession call = this.supplementIncoming.call;
    }
  }
}
