/*
 * Click handler for the 3 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 3 and sends the digit "3".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfThreeKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfThreeKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_three clicked");
    this.keyboard.playTone(3);
    this.keyboard.sendDtmf("3");
  }
}
