/*
 * Click handler for the 7 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 7 and sends the digit "7".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfSevenKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfSevenKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_seven clicked");
    this.keyboard.playTone(7);
    this.keyboard.sendDtmf("7");
  }
}
