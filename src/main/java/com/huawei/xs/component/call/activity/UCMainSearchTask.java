/*
 * Looks up contacts matching the pending number, stores them in contactResults, sets
 * isDelayedRemovePending and sends empty message 0 to the event handler.
 */
package com.huawei.xs.component.call.activity;

final class UCMainSearchTask
  implements Runnable
{
  final FRA_UCMainCall mainCall;
  
  UCMainSearchTask(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void run()
  {
    this.mainCall.isDelayedRemovePending = true;
    this.mainCall.contactResults = FRA_UCMainCall.findContactsByNumber(this.mainCall.pendingNumber);
    this.mainCall.eventHandler.sendEmptyMessage(0);
  }
}
