package com.huawei.xs.component.call.widget;

import com.huawei.rcs.call.CallSession;

/**
 * Sends the whole digit string in one sendDtmf call, on whichever thread runs this task.
 */
final class DtmfSendRunnable
  implements Runnable
{
  final XSPDtmfKeyboard keyboard;
  final CallSession callSession;
  final String digits;

  DtmfSendRunnable(XSPDtmfKeyboard paramXSPDtmfKeyboard, CallSession paramCallSession, String paramString)
  {
    this.keyboard = paramXSPDtmfKeyboard;
    this.callSession = paramCallSession;
    this.digits = paramString;
  }

  public final void run()
  {
    this.callSession.sendDtmf(this.digits);
  }
}
