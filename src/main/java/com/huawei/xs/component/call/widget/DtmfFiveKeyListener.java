/*
 * Click handler for the 5 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 5 and sends the digit "5".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfFiveKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfFiveKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_five clicked");
    this.keyboard.playTone(5);
    this.keyboard.sendDtmf("5");
  }
}
