/*
 * Click handler for the 0 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 0 and sends the digit "0".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfZeroKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfZeroKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_zero clicked");
    this.keyboard.playTone(0);
    this.keyboard.sendDtmf("0");
  }
}
