/*
 * Asks the fragment's CallSupplementListener to hold the current call, then disables the
 * fragment's video answer button.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallSession;

final class SupplementIncomingHoldListener
  implements View.OnClickListener
{
  final FRA_CallSupplementIncoming supplementIncoming;
  
  SupplementIncomingHoldListener(FRA_CallSupplementIncoming incoming)
  {
    this.supplementIncoming = incoming;
  }
  
  public final void onClick(View view)
  {
    if (this.supplementIncoming.listener != null)
    {
      CallSupplementListener listener = this.supplementIncoming.listener;
      CallSession call = this.supplementIncoming.call;
      listener.onHoldCall(call);
      // The button is disabled only inside this branch, so a click made while no listener is set
      // leaves it enabled.
      this.supplementIncoming.videoAnswerButton.setEnabled(false);
    }
  }
}
