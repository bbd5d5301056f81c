/*
 * Click handler for the 9 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 9 and sends the digit "9".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfNineKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfNineKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_nine clicked");
    this.keyboard.playTone(9);
    this.keyboard.sendDtmf("9");
  }
}
