/*
 * Click handler for the * key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 10 and sends "*" to the keyboard.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfStarKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfStarKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_star clicked");
    this.keyboard.playTone(10);
    this.keyboard.sendDtmf("*");
  }
}
