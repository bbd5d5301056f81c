/*
 * Holds a call session and a digit string, and sends those digits as DTMF on that session when
 * run. This lets the send happen on whichever thread or handler executes it.
 */
package com.huawei.xs.component.call.widget;

import com.huawei.rcs.call.CallSession;

final class DtmfSendRunnable
  implements Runnable
{
  final XSPDtmfKeyboard keyboard;
  final CallSession callSession;
  final String digits;

  DtmfSendRunnable(XSPDtmfKeyboard keyboard, CallSession callSession, String digits)
  {
    this.keyboard = keyboard;
    this.callSession = callSession;
    this.digits = digits;
  }

  public final void run()
  {
    this.callSession.sendDtmf(this.digits);
  }
}
