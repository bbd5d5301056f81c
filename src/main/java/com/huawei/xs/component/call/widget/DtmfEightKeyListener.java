/*
 * Click handler for the 8 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 8 and sends the digit "8".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfEightKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfEightKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_eight clicked");
    this.keyboard.playTone(8);
    this.keyboard.sendDtmf("8");
  }
}
