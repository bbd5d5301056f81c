/*
 * Click handler for the 2 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 2 and sends the digit "2".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfTwoKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfTwoKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_two clicked");
    this.keyboard.playTone(2);
    this.keyboard.sendDtmf("2");
  }
}
