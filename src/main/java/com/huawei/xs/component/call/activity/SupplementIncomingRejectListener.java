/*
 * Asks the fragment's CallSupplementListener to hang up the call that the fragment holds when the
 * click arrives.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallSession;

final class SupplementIncomingRejectListener
  implements View.OnClickListener
{
  final FRA_CallSupplementIncoming supplementIncoming;
  
  SupplementIncomingRejectListener(FRA_CallSupplementIncoming incoming)
  {
    this.supplementIncoming = incoming;
  }
  
  public final void onClick(View view)
  {
    // A null listener makes the click a no-op, and no call is read.
    if (this.supplementIncoming.listener != null)
    {
      CallSupplementListener listener = this.supplementIncoming.listener;
      CallSession call = this.supplementIncoming.call;
      listener.onHangUpCall(call);
    }
  }
}
