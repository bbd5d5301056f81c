/*
 * Callback for hold, hang-up and answer actions, each receiving the call session it targets.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

public abstract interface CallSupplementListener
{
  public abstract void onHoldCall(CallSession call);
  
  public abstract void onHangUpCall(CallSession call);
  
  public abstract void onAnswerCall(CallSession call);
}
